/*
 * A text style under a second name; built from four colours it is a text field's colour set
 * (focused and unfocused container, focused and unfocused border).
 */
package unnamed;

public class TextStyleSpec extends StyleSpec {
    public final long[] fieldColors;

    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            int textAlign, long lineHeight) {
        super(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight);
        this.fieldColors = null;
    }

    public TextStyleSpec(long focusedContainer, long unfocusedContainer, long focusedBorder, long unfocusedBorder) {
        super(HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, TextUnits.UNSPECIFIED, 0, TextUnits.UNSPECIFIED);
        this.fieldColors = new long[]{focusedContainer, unfocusedContainer, focusedBorder, unfocusedBorder};
    }
}
