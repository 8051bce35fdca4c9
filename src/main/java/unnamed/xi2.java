/*
 * A corner size in dp (the renamed DpCornerSize), over the served CornerSize.
 */
package unnamed;

public final class xi2 extends LayoutValue {
    public final float size;

    public xi2(float size) {
        super(Served.call("androidx.compose.foundation.shape.CornerSizeKt", "CornerSize-0680j_4", size));
        this.size = size;
    }
}
