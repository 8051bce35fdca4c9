/* One entry of a scope registry; consumed once handled. */
package unnamed;

public final class ScopeEntry {
    public final ScopeRegistry registry;
    public boolean consumed;

    public ScopeEntry(ScopeRegistry registry) {
        this.registry = registry;
    }
}
