/*
 * Material's attribute arrays under the names the app's code uses: the text appearance (line
 * heights at 2 and 4), the shape appearance and the shape overlay (shapeAppearance,
 * shapeAppearanceOverlay).
 */
package unnamed;

import com.google.android.material.R;

public final class Styleables {
    public static final int[] TEXT_APPEARANCE_ATTRS = R.styleable.MaterialTextAppearance;
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    public static final int[] SHAPE_APPEARANCE_OVERLAY = R.styleable.MaterialShape;

    private Styleables() {
    }
}
