/*
 * A slot that a kind-5 IncrementalSyncManager pairs with a value.
 */
package unnamed;

public interface ValueSlot {
}
