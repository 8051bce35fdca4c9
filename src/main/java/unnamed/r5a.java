/* Color helpers: e gives the ARGB int of a color long (the same encoding as Android's). */
package unnamed;

import android.graphics.Color;

public final class r5a {
    public static int e(long color) {
        return Color.toArgb(color);
    }
}
