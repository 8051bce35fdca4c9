/* What a suspended OwnerContinuation keeps across its suspension point. */
package unnamed;

public class PendingStore {
}
