/*
 * A corner size as a percent of the shape's shorter side, over the served CornerSize.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSizeKt;

public final class PercentCornerSize extends LayoutValue {
    public final float percent;

    public PercentCornerSize(float percent) {
        super(CornerSizeKt.CornerSize(Math.round(percent)));
        this.percent = percent;
    }
}
