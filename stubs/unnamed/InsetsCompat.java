package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/*
 * Stand-in for AndroidX's WindowInsetsCompat (renamed): wraps the platform insets and answers
 * through values, handing on to the real WindowInsetsCompat.
 */
public class InsetsCompat {
    public static final InsetsCompat b = of(WindowInsets.CONSUMED, null);

    public final InsetsValues values;
    public final WindowInsets platform;

    public InsetsCompat(WindowInsets platform, View view) {
        this.platform = platform;
        final WindowInsetsCompat real = WindowInsetsCompat.toWindowInsetsCompat(platform, view);
        // Only these three queries reach the real WindowInsetsCompat; the inherited setters and
        // view hooks of InsetsValues do nothing, unlike AndroidX's implementations.
        this.values = new InsetsValues() {
            @Override
            public InsetsRect getInsets(int typeMask) {
                return InsetsRect.of(real.getInsets(typeMask));
            }

            @Override
            public InsetsRect getInsetsIgnoringVisibility(int typeMask) {
                return InsetsRect.of(real.getInsetsIgnoringVisibility(typeMask));
            }

            @Override
            public boolean isVisible(int typeMask) {
                return real.isVisible(typeMask);
            }
        };
    }

    public static InsetsCompat of(WindowInsets insets, View view) {
        return new InsetsCompat(insets, view);
    }

    public static InsetsCompat toCompat(WindowInsets insets, View view) {
        return new InsetsCompat(insets, view);
    }

    public static InsetsCompat fromWindowInsets(WindowInsets insets, View view) {
        return new InsetsCompat(insets, view);
    }

    public WindowInsets toWindowInsets() {
        return platform;
    }
}
