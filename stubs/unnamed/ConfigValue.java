/*
 * The app's colour palette and text styles (a light scheme), read from LocalConfigKey. The
 * one-letter fields are the Material colour-scheme slots under their shrunk names (a primary,
 * f secondary, n background, p surface, q on-surface, r surface variant, s on-surface variant,
 * w error, A outline).
 */
package unnamed;

public class ConfigValue extends ThemeColors {
    public static final ConfigValue DEFAULT = new ConfigValue();

    public long accent = HashSeeds.argb(0xFF1E88E5), onAccent = HashSeeds.argb(0xFFFFFFFF);
    public long accentText = HashSeeds.argb(0xFF1565C0), primaryColor = HashSeeds.argb(0xFF1E88E5);
    public long tintColor = HashSeeds.argb(0xFF1E88E5);
    public long background = HashSeeds.argb(0xFFF5F7FA), containerColor = HashSeeds.argb(0xFFFFFFFF);
    public long contentColor = HashSeeds.argb(0xFF1F2933);
    public long textColor = HashSeeds.argb(0xFF1F2933), textPrimary = HashSeeds.argb(0xFF1F2933);
    public long textSecondary = HashSeeds.argb(0xFF5F6B7A), secondaryText = HashSeeds.argb(0xFF5F6B7A);
    public long secondaryTextColor = HashSeeds.argb(0xFF5F6B7A), secondaryColor = HashSeeds.argb(0xFF5F6B7A);
    public long subtleText = HashSeeds.argb(0xFF7B8794), hintText = HashSeeds.argb(0xFF9AA5B1);
    public long divider = HashSeeds.argb(0xFFD0D7DE), border = HashSeeds.argb(0xFFD0D7DE);
    public long outlineColor = HashSeeds.argb(0xFFB0BAC5), highlight = HashSeeds.argb(0xFFFFF3C4);
    public long alert = HashSeeds.argb(0xFFD32F2F), alertContainerColor = HashSeeds.argb(0xFFFDECEA);
    public long alertContentColor = HashSeeds.argb(0xFFB71C1C);
    public TextStyleSpec bodyStyle = ii7.of(14, 20), labelStyle = ii7.of(12, 16);
    public long a = primary, f = HashSeeds.argb(0xFF546E7A), n = background, p = containerColor,
            q = textColor, r = HashSeeds.argb(0xFFE3E8EE), s = textSecondary, w = error, A = outlineColor;
}
