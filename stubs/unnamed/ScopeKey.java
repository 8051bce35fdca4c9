/* A key of a scope registry. */
package unnamed;

public class ScopeKey {
}
