/*
 * Reads a single property of a FontHeader on demand. The kind byte fixed at construction picks
 * which header call get() makes, and the result goes back as an Object, so primitive results are
 * boxed. Nothing is cached here; each get() asks the header again.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.fonts.FontHeader;

public final class FontHeaderGetter implements Supplier {
    /**
     * Values 0 to 28 each select one call; any other value, negative ones included, falls to the
     * panose proportion default.
     */
    public final byte kind;
    public final FontHeader fontHeader;

    /**
     * The header comes first and the kind second, the reverse of the field order.
     */
    public FontHeaderGetter(FontHeader fontHeader, byte kind) {
        this.kind = kind;
        this.fontHeader = fontHeader;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        FontHeader fontHeader = this.fontHeader;
        // Kinds 2 to 8 and 25 to 28 map to named getters; for example, 7 returns the italic flag
        // and 19 to 21 the family, style and version names. The remaining kinds go through static
        // FontHeader helpers that take the header as their argument.
        switch (b) {
            case (byte) 0:
                return FontHeader.l(fontHeader);
            case (byte) 1:
                return FontHeader.j(fontHeader);
            case (byte) 2:
                return fontHeader.getPanoseArmStyle();
            case (byte) 3:
                return fontHeader.getPanoseLetterForm();
            case (byte) 4:
                return fontHeader.getPanoseMidLine();
            case (byte) 5:
                return fontHeader.getPanoseXHeight();
            case (byte) 6:
                return fontHeader.getCharset();
            case (byte) 7:
                return fontHeader.isItalic();
            case (byte) 8:
                return fontHeader.getWeight();
            case (byte) 9:
                return FontHeader.b(fontHeader);
            case (byte) 10:
                return FontHeader.d(fontHeader);
            case (byte) 11:
                return FontHeader.i(fontHeader);
            case (byte) 12:
                return FontHeader.c(fontHeader);
            case (byte) 13:
                return FontHeader.h(fontHeader);
            case (byte) 14:
                return FontHeader.n(fontHeader);
            case (byte) 15:
                return FontHeader.p(fontHeader);
            case (byte) 16:
                return FontHeader.u(fontHeader);
            case (byte) 17:
                return FontHeader.k(fontHeader);
            case (byte) 18:
                return FontHeader.m(fontHeader);
            case (byte) 19:
                return fontHeader.getFamilyName();
            case (byte) 20:
                return fontHeader.getStyleName();
            case (byte) 21:
                return fontHeader.getVersionName();
            case (byte) 22:
                return FontHeader.s(fontHeader);
            case (byte) 23:
                return fontHeader.getFullName();
            case (byte) 24:
                return FontHeader.r(fontHeader);
            case (byte) 25:
                return fontHeader.getFlags();
            case (byte) 26:
                return fontHeader.getPanoseFamily();
            case (byte) 27:
                return fontHeader.getPanoseSerif();
            case (byte) 28:
                return fontHeader.getPanoseWeight();
            // Kind 29 also lands here, as does any larger byte such as 100.
            default:
                return fontHeader.getPanoseProportion();
        }
    }
}
