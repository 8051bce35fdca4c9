/*
 * Predicate that reports whether one DrawingML text property element or attribute is set, chosen
 * by kind. Kinds 0 to 5 treat the argument as CTTextParagraphProperties, with kind 0 passed to
 * XDDFTextParagraph.h and 1 to 5 testing rtl, latinLnBrk, spcBef, fontAlgn and defTabSz. Kinds 6
 * and up, and any other value, treat it as CTTextCharacterProperties. An argument of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

public final class TextPropertyPredicate implements Predicate {
    public final byte kind;

    public TextPropertyPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object properties) {
        // The kind sets both the cast and the test. For example, kind 12 casts to
        // CTTextCharacterProperties and returns isSetKern.
        switch (this.kind) {
            case 0:
                return XDDFTextParagraph.h((CTTextParagraphProperties)properties);
            case 1:
                return ((CTTextParagraphProperties)properties).isSetRtl();
            case 2:
                return ((CTTextParagraphProperties)properties).isSetLatinLnBrk();
            case 3:
                return ((CTTextParagraphProperties)properties).isSetSpcBef();
            case 4:
                return ((CTTextParagraphProperties)properties).isSetFontAlgn();
            case 5:
                return ((CTTextParagraphProperties)properties).isSetDefTabSz();
            case 6:
                return ((CTTextCharacterProperties)properties).isSetHighlight();
            case 7:
                return ((CTTextCharacterProperties)properties).isSetStrike();
            case 8:
                return ((CTTextCharacterProperties)properties).isSetNoProof();
            case 9:
                return ((CTTextCharacterProperties)properties).isSetKumimoji();
            case 10:
                return ((CTTextCharacterProperties)properties).isSetNormalizeH();
            case 11:
                return ((CTTextCharacterProperties)properties).isSetBmk();
            case 12:
                return ((CTTextCharacterProperties)properties).isSetKern();
            case 13:
                return ((CTTextCharacterProperties)properties).isSetHlinkClick();
            case 14:
                return ((CTTextCharacterProperties)properties).isSetBaseline();
            case 15:
                return ((CTTextCharacterProperties)properties).isSetSz();
            case 16:
                return ((CTTextCharacterProperties)properties).isSetErr();
            case 17:
                return ((CTTextCharacterProperties)properties).isSetCap();
            case 18:
                return ((CTTextCharacterProperties)properties).isSetI();
            case 19:
                return ((CTTextCharacterProperties)properties).isSetDirty();
            case 20:
                return ((CTTextCharacterProperties)properties).isSetAltLang();
            case 21:
                return ((CTTextCharacterProperties)properties).isSetSolidFill();
            case 22:
                return ((CTTextCharacterProperties)properties).isSetCs();
            case 23:
                return ((CTTextCharacterProperties)properties).isSetSym();
            case 24:
                return ((CTTextCharacterProperties)properties).isSetEa();
            case 25:
                return ((CTTextCharacterProperties)properties).isSetLatin();
            case 26:
                return ((CTTextCharacterProperties)properties).isSetSpc();
            case 27:
                return ((CTTextCharacterProperties)properties).isSetU();
            case 28:
                return ((CTTextCharacterProperties)properties).isSetLang();
            // Any kind other than 0 to 28, including negative bytes, ends here and tests isSetB.
            default:
                return ((CTTextCharacterProperties)properties).isSetB();
        }
    }
}
