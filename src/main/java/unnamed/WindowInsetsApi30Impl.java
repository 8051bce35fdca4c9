package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Impl extends WindowInsetsBaseImpl {
    public static final InsetsCompat CONSUMED = InsetsCompat.toCompat(WindowInsets.CONSUMED, null);

    public WindowInsetsApi30Impl(InsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public InsetsRect getInsets(int i) {
        return InsetsRect.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public InsetsRect getInsetsIgnoringVisibility(int i) {
        return InsetsRect.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(i)));
    }

    @Override
    public boolean isVisible(int i) {
        return platformInsets.isVisible(InsetsTypes.toPlatformType(i));
    }

    @Override
    public void onRootViewAttached(View view) {
    }
}
