/*
 * Rounded shapes under their shrunk names: a the fully rounded (circle) shape, a(r) corners of r dp.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class fa6 {
    public static final ea6 a = new ea6(RoundedCornerShapeKt.getCircleShape());

    private fa6() {
    }

    public static ea6 a(float radius) {
        return new ea6(Served.call("androidx.compose.foundation.shape.RoundedCornerShapeKt", "RoundedCornerShape-0680j_4", radius));
    }
}
