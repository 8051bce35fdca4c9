package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/* Stand-in for AndroidX's API 29 insets helpers (renamed): builders and their setters. */
public final class InsetsApi {
    private InsetsApi() {
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setStableInsets(WindowInsets.Builder b, Insets i) {
        b.setStableInsets(i);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder b, Insets i) {
        b.setSystemGestureInsets(i);
    }

    public static void setTappableElementInsets(WindowInsets.Builder b, Insets i) {
        b.setTappableElementInsets(i);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder b, Insets i) {
        b.setMandatorySystemGestureInsets(i);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder b, Insets i) {
        b.setSystemWindowInsets(i);
    }
}
