/* Stand-in for Compose's lazy list state (renamed): its measure state with the current content spec. */
package unnamed;

public class ListState {
    /* The measure state: the spec (nearest range) now used. */
    public static class MeasureState {
        public MutableValue spec;
    }

    public final MeasureState measureState = new MeasureState();
}
