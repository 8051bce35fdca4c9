/*
 * Insets implementation that answers type queries straight from the platform WindowInsets, mapping
 * each compat type mask through TypeMapper and wrapping the returned platform insets as
 * InsetsRect.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Impl extends WindowInsetsImplBase {
    /**
     * Shared compat form of the platform's consumed insets, built without a view.
     */
    public static final InsetsCompat CONSUMED = InsetsCompat.toCompat(WindowInsets.CONSUMED, null);

    public WindowInsetsApi30Impl(InsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public InsetsRect getInsets(int i) {
        return InsetsRect.fromPlatform(platformInsets.getInsets(TypeMapper.toPlatformType(i)));
    }

    @Override
    public InsetsRect getInsetsIgnoringVisibility(int i) {
        return InsetsRect.fromPlatform(platformInsets.getInsetsIgnoringVisibility(TypeMapper.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return platformInsets.isVisible(TypeMapper.toPlatformType(i));
    }

    @Override
    public void onRootViewAttached(View view) {
    }
}
