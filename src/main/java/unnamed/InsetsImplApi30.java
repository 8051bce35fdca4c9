/*
 * Window insets backed by the platform WindowInsets: every query converts the type mask with
 * TypeMapper.toWindowType and delegates to platformInsets, wrapping returned rectangles in
 * InsetsRect; bindView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsImplApi30 extends WindowInsetsImplBase {

    /**
     * Shared instance wrapping WindowInsets.CONSUMED, which the platform provides from API 30.
     */
    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.of(WindowInsets.CONSUMED, null);

    public InsetsImplApi30(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public final void bindView(View view) {
    }

    @Override
    public InsetsRect getInsets(int typeMask) {
        return InsetsRect.of(this.platformInsets.getInsets(TypeMapper.toWindowType(typeMask)));
    }

    @Override
    public InsetsRect getInsetsIgnoringVisibility(int typeMask) {
        return InsetsRect.of(this.platformInsets.getInsetsIgnoringVisibility(TypeMapper.toWindowType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(TypeMapper.toWindowType(typeMask));
    }
}
