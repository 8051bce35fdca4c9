/*
 * Contract for a scope listener that reports readiness and a count.
 */
package unnamed;

public interface RoundSource extends ScopeListener {
    boolean isReady();

    int getCount();
}
