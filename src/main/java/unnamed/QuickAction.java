/*
 * One tile of the home screen's quick actions: its key (update_products, export, batch_delete,
 * scan, check_entry) and label.
 */
package unnamed;

public final class QuickAction {
    public final String key;
    public final String label;
    public int group;

    public QuickAction(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
