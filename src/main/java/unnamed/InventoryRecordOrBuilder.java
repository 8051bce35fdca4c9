/* Read access to an inventory record message. */
package unnamed;

public interface InventoryRecordOrBuilder {
}
