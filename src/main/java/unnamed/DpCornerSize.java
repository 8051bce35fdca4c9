/*
 * A corner size in dp, over the served CornerSize.
 */
package unnamed;

public final class DpCornerSize extends LayoutValue {
    public final float size;

    public DpCornerSize(float size) {
        super(Served.call("androidx.compose.foundation.shape.CornerSizeKt", "CornerSize-0680j_4", size));
        this.size = size;
    }
}
