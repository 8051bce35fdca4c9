/*
 * A text style (the renamed Compose TextStyle) as plain values: colour, font size, weight, family,
 * letter spacing, alignment and line height. Packed colours and sizes use the served packing;
 * 16 (colour) and TextUnits.UNSPECIFIED (sizes) mean "not set".
 */
package unnamed;

public class StyleSpec {
    public static final StyleSpec DEFAULT = new StyleSpec(HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null,
            TextUnits.UNSPECIFIED, 0, TextUnits.UNSPECIFIED);
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontFamily;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    public StyleSpec(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            int textAlign, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    private static boolean given(int mask, int bit) {
        return (mask & (1 << bit)) == 0;
    }

    /* The base style with the values whose mask bit is clear (bits as in TextStyle.copy). */
    public static StyleSpec copy(StyleSpec base, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object unused, int mask) {
        StyleSpec b = base != null ? base : DEFAULT;
        return new StyleSpec(given(mask, 0) ? color : b.color, given(mask, 1) ? fontSize : b.fontSize,
                given(mask, 2) ? fontWeight : b.fontWeight, given(mask, 5) ? fontFamily : b.fontFamily,
                given(mask, 7) ? letterSpacing : b.letterSpacing, b.textAlign,
                given(mask, 17) ? lineHeight : b.lineHeight);
    }

    public static StyleSpec a(StyleSpec base, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object unused, int mask) {
        return copy(base, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, unused, mask);
    }
}
