/*
 * Marker type that adds no members to ScopeListener.
 */
package unnamed;

public interface SettingsScope extends ScopeListener {
}
