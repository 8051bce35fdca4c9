/*
 * Base of the screens' layout values (alignments, arrangements, measure policies, local maps):
 * each carries the served Compose object it stands for, which NodeUpdater and the layout helpers
 * hand on.
 */
package unnamed;

public class LayoutValue {
    public final Object served;

    public LayoutValue(Object served) {
        this.served = served;
    }

    /* The served object behind a layout value or modifier; anything else as it is. */
    public static Object served(Object value) {
        if (value instanceof LayoutValue) return ((LayoutValue) value).served;
        if (value instanceof ComposeModifier) return ((ComposeModifier) value).modifier;
        return value;
    }
}
