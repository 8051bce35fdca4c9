/*
 * Stand-in for a renamed Compose internal: the scope a measure policy runs in.
 */
package unnamed;

public interface MeasureScopeDelegate {
}
