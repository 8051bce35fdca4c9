/* A registry of scope entries, created when first needed. */
package unnamed;

public class ScopeRegistry {
    public ScopeMap entries;
}
