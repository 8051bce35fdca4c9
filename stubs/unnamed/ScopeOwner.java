/* Owns a scope registry. */
package unnamed;

public class ScopeOwner {
    public Object registry = new ScopeRegistry();
}
