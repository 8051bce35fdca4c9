/*
 * Stand-in for a renamed library internal: the view-tag keys to stamp with the time and to clear
 * (-1 for none).
 */
package unnamed;

public final class TagUpdater {
    public final int tagKey;
    public final int clearKey;

    public TagUpdater(int tagKey, int clearKey) {
        this.tagKey = tagKey;
        this.clearKey = clearKey;
    }
}
