/*
 * Stand-in for Compose's pointer change checks (renamed): d is "changed to up", b "changed to
 * down", both ignoring consumption. Only pointer items carry a pressed state; others match neither.
 */
package unnamed;

public final class ItemFilters {
    private ItemFilters() {
    }

    /* A pointer as the checks read it: pressed now and before. */
    public interface PointerItem {
        boolean pressed();

        boolean previousPressed();
    }

    public static boolean d(Item item) {
        return item instanceof PointerItem && ((PointerItem) item).previousPressed() && !((PointerItem) item).pressed();
    }

    public static boolean b(Item item) {
        return item instanceof PointerItem && !((PointerItem) item).previousPressed() && ((PointerItem) item).pressed();
    }
}
