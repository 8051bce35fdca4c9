/*
 * Base of the sync record: a product_batches row, so the sync record DAO stores it like a batch.
 */
package unnamed;

public abstract class RecordBase extends BatchRecord {
}
