/*
 * A layout modifier node that measures its single child with the incoming constraints and reports
 * the child's own width and height. It hands placement to a block that holds both the measured
 * child and this node, whose zIndex it carries.
 */
package unnamed;

/** Modifier node that places its measured content with a z-index. */
public final class ZIndexModifier extends BaseNode implements u64 {
    public float zIndex;

    @Override
    public final MeasureResult c(MeasureScope measureScope,
            Item item, long constraints) {
        dl5 measured = item.B(constraints);
        int w = measured.a;
        int h = measured.b;
        om7 layeredNode = new om7(measured, this, (byte) 13);
        return measureScope.S(w, h, tp2.a, layeredNode);
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + zIndex + ")";
    }
}
