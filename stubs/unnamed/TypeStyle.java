/*
 * A theme text style (body, caption) by size and line height.
 */
package unnamed;

public final class TypeStyle extends TextStyleSpec {
    public TypeStyle(int sp, int lineSp) {
        super(HashSeeds.UNSPECIFIED, TextUnits.sp(sp), null, null, TextUnits.UNSPECIFIED, 0, TextUnits.sp(lineSp));
    }
}
