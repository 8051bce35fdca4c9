/*
 * Measures an item to its intrinsic size, minimum or maximum as sizeMode chooses, and answers both
 * intrinsic queries in the same way.
 */
package unnamed;

public final class IntrinsicHeightModifier extends IntrinsicModifierBase {
    public IntrinsicSize sizeMode;
    public boolean intrinsicEnabled;

    public IntrinsicHeightModifier(byte b) {
        super(b);
    }

    @Override
    public final long measure(Item item, long j) {
        IntrinsicSize sizeMode = this.sizeMode;
        // SizeUtils.toPixels turns the incoming long into pixels, which are passed to the chosen
        // intrinsic query.
        int pixels = SizeUtils.toPixels(j);
        int minIntrinsic;
        if (sizeMode == IntrinsicSize.Min) {
            minIntrinsic = item.minIntrinsic(pixels);
        } else {
            minIntrinsic = item.maxIntrinsic(pixels);
        }
        // Negative results are clamped to 0; for example, -5 becomes 0 and 12 stays 12.
        int i2 = minIntrinsic >= 0 ? minIntrinsic : 0;
        if (i2 < 0) {
            Assertions.fail("height must be >= 0");
        }
        // The clamped value is passed as both of the last two arguments, after 0 and
        // Integer.MAX_VALUE.
        return PackedColor.pack(0, Integer.MAX_VALUE, i2, i2);
    }

    @Override
    public final int minIntrinsicWidth(RenderState owner, Item instrinsicMeasurable, int p2) {
        if (this.sizeMode == IntrinsicSize.Min) {
            return instrinsicMeasurable.minIntrinsic(p2);
        } else {
            return instrinsicMeasurable.maxIntrinsic(p2);
        }
    }

    @Override
    public final int minIntrinsicHeight(RenderState measureScope, Item instrinsicMeasurable, int p2) {
        if (this.sizeMode == IntrinsicSize.Min) {
            return instrinsicMeasurable.minIntrinsic(p2);
        } else {
            return instrinsicMeasurable.maxIntrinsic(p2);
        }
    }

    @Override
    public final boolean isIntrinsicEnabled() {
        return intrinsicEnabled;
    }
}
