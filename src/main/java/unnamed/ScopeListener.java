/* Marker interface for objects that listen within a scope (camera results, sessions, rounds, settings). */
package unnamed;

public interface ScopeListener {
}
