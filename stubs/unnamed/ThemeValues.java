/*
 * The app's theme values read from a composition local: text and note colours, text styles, and
 * the chip colour set. ThemeColors and ConfigValue extend it, so one theme object answers to all
 * three names.
 */
package unnamed;

public class ThemeValues {
    public long accentColor = HashSeeds.argb(0xFF1E88E5);
    public long color = HashSeeds.argb(0xFF1F2933);
    public long errorColor = HashSeeds.argb(0xFFD32F2F);
    public long noteColor = HashSeeds.argb(0xFF5F6B7A);
    public StyleSpec textStyle = ii7.of(14, 20);
    public TypeStyle bodyStyle, captionStyle;
    public Object labelStyle = ii7.of(12, 16);

    /* Chip colours: the selected colour, its content colour, and a faded unselected pair. */
    public static OptionsGroup chipColors(long selected, long onSelected, Object composer) {
        return new OptionsGroup(selected, onSelected);
    }
}
