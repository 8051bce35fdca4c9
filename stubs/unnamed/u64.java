/*
 * A modifier node that measures its child (the renamed LayoutModifierNode).
 */
package unnamed;

public interface u64 {
    MeasureResult c(MeasureScope measureScope, Item measurable, long constraints);
}
