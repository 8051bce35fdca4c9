/*
 * A corner size as a percent of the shape's shorter side (the renamed PercentCornerSize), over the
 * served CornerSize.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSizeKt;

public final class fj5 extends LayoutValue {
    public final float percent;

    public fj5(float percent) {
        super(CornerSizeKt.CornerSize(Math.round(percent)));
        this.percent = percent;
    }
}
