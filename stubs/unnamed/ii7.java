/*
 * A text style under its shrunk name, built from colour, size, weight, letter spacing, alignment
 * and line height with a TextStyle-style mask (a set bit leaves that value unset).
 */
package unnamed;

public final class ii7 extends TextStyleSpec {
    public ii7(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        super((mask & 1) == 0 ? color : HashSeeds.UNSPECIFIED, (mask & 2) == 0 ? fontSize : TextUnits.UNSPECIFIED,
                (mask & 4) == 0 ? fontWeight : null, null, (mask & 128) == 0 ? letterSpacing : TextUnits.UNSPECIFIED,
                (mask & (1 << 15)) == 0 ? textAlign : 0, (mask & (1 << 17)) == 0 ? lineHeight : TextUnits.UNSPECIFIED);
    }

    static ii7 of(int sp, int lineSp) {
        return new ii7(HashSeeds.UNSPECIFIED, TextUnits.sp(sp), null, TextUnits.UNSPECIFIED, 0, TextUnits.sp(lineSp), 0);
    }
}
