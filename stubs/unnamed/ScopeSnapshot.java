/* Stand-in for the composer's current recompose scope (renamed). */
package unnamed;

public class ScopeSnapshot {
}
