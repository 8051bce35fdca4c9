package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/* Stand-in for AndroidX's API 30 builder helper (renamed): sets insets of one platform type. */
public final class InsetsBuilders {
    private InsetsBuilders() {
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
