/*
 * The app's text styles for the Compose screens: titles, labels, section and item text, captions
 * and summaries (size and line height in sp).
 */
package unnamed;

public class AppTypography {
    public static final AppTypography DEFAULT = new AppTypography();

    public TextStyleSpec titleMedium = ii7.of(16, 24);
    public TextStyleSpec labelMedium = ii7.of(12, 16);
    public TextStyleSpec sectionTitle = ii7.of(16, 22);
    public TextStyleSpec itemTitle = ii7.of(14, 20);
    public TextStyleSpec itemDetail = ii7.of(12, 16);
    public TextStyleSpec bodySmall = ii7.of(12, 16);
    public TextStyleSpec caption = ii7.of(12, 16);
    public TextStyleSpec summary = ii7.of(13, 18);
    public TextStyleSpec labelStyle = ii7.of(12, 16);
    public TextStyleSpec valueStyle = ii7.of(14, 20);
}
