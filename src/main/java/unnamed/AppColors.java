/*
 * The app's colour scheme for the Compose screens (the theme palette plus the surface, card and
 * badge slots those screens read), and the fixed colours for card borders, alerts, accents and
 * handled items.
 */
package unnamed;

public class AppColors extends ConfigValue {
    public static final AppColors DEFAULT = new AppColors();

    public static final long borderLight = HashSeeds.argb(0xFFE0E4EA);
    public static final long borderDark = HashSeeds.argb(0xFF3A4048);
    public static final long AlertText = HashSeeds.argb(0xFFC62828);
    public static final long AlertContainer = HashSeeds.argb(0xFFFDECEA);
    public static final long AccentText = HashSeeds.argb(0xFF1565C0);
    public static final long AccentContainer = HashSeeds.argb(0xFFE3F0FD);
    public static final long HandledTint = HashSeeds.argb(0xFF2E7D32);

    public long surface = containerColor;
    public long onSurfaceVariant = textSecondary;
    public long cardContainer = containerColor;
    public long badgeMuted = HashSeeds.argb(0xFF9AA5B1);
    public long surfaceColor = surface, backgroundColor = background, headingColor = primary;
}
