/*
 * The theme's primary and error colours, and whether the dark theme is on (from the context's
 * night mode).
 */
package unnamed;

import android.content.res.Configuration;

public class ThemeColors extends ThemeValues {
    public long primary = HashSeeds.argb(0xFF1E88E5);
    public long onPrimary = HashSeeds.argb(0xFFFFFFFF);
    public long primaryContainer = HashSeeds.argb(0xFFD6E6FB);
    public long onPrimaryContainer = HashSeeds.argb(0xFF0D3C6E);
    public long error = HashSeeds.argb(0xFFD32F2F);
    public long onError = HashSeeds.argb(0xFFFFFFFF);
    public long baseColor = HashSeeds.argb(0xFFFFFFFF);
    public Object disabled = HashSeeds.argb(0xFF9AA5B1), label = HashSeeds.argb(0xFF1E88E5), normal = HashSeeds.argb(0xFF1F2933);

    public static boolean isDark(Composer composer) {
        int night = StringResources.context(composer).getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
