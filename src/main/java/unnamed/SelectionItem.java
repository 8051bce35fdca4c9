/*
 * One choice of a retail selection dialog: its key and label.
 */
package unnamed;

public final class SelectionItem {
    public final String key;
    public final String label;

    public SelectionItem(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
