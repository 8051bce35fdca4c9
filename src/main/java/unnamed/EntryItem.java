/*
 * One entry of a list whose clicks go to an EntryClickListener.
 */
package unnamed;

public final class EntryItem {
    public final String key;
    public final String label;

    public EntryItem(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
