/*
 * Function that takes an Integer index and performs one fixed operation on a VML round rectangle.
 * Depending on the kind code given at construction, it either fetches the child element at that
 * index from one array (formulas, shadow, fill, path, clip path, borders, text data, handles,
 * skew, callout, client data, textbox, wrap or image data) or inserts a new element of that array
 * at the index. It returns the element fetched or created.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

public final class RoundRectAccessor implements Function {
    /**
     * Read on every call to select the operation: codes 0 to 28 are explicit, and every other
     * value reads image data.
     */
    public final byte kind;
    public final CTRoundRectImpl roundRect;

    public RoundRectAccessor(CTRoundRectImpl roundRect, byte kind) {
        this.kind = kind;
        this.roundRect = roundRect;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        CTRoundRectImpl roundRect = this.roundRect;
        // A null argument throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException.
        int intValue = ((Integer) obj).intValue();
        // Reading and inserting for the same child type use unrelated codes. Formulas are 0 to
        // read and 15 to insert, and paths are 5 and 8.
        switch (kind) {
            case 0:
                return roundRect.getFormulasArray(intValue);
            case 1:
                return roundRect.getShadowArray(intValue);
            case 2:
                return roundRect.insertNewShadow(intValue);
            case 3:
                return roundRect.getFillArray(intValue);
            case 4:
                return roundRect.insertNewFill(intValue);
            case 5:
                return roundRect.getPathArray(intValue);
            case 6:
                return roundRect.getClippathArray(intValue);
            case 7:
                return roundRect.insertNewClippath(intValue);
            case 8:
                return roundRect.insertNewPath(intValue);
            case 9:
                return roundRect.getBorderleftArray(intValue);
            case 10:
                return roundRect.insertNewBorderleft(intValue);
            case 11:
                return roundRect.getTextdataArray(intValue);
            case 12:
                return roundRect.insertNewTextdata(intValue);
            case 13:
                return roundRect.getHandlesArray(intValue);
            case 14:
                return roundRect.insertNewHandles(intValue);
            case 15:
                return roundRect.insertNewFormulas(intValue);
            case 16:
                return roundRect.getBorderbottomArray(intValue);
            case 17:
                return roundRect.insertNewBorderbottom(intValue);
            case 18:
                return roundRect.getSkewArray(intValue);
            case 19:
                return roundRect.insertNewSkew(intValue);
            case 20:
                return roundRect.getCalloutArray(intValue);
            case 21:
                return roundRect.insertNewCallout(intValue);
            case 22:
                return roundRect.getClientDataArray(intValue);
            case 23:
                return roundRect.insertNewClientData(intValue);
            case 24:
                return roundRect.getTextboxArray(intValue);
            case 25:
                return roundRect.insertNewTextbox(intValue);
            case 26:
                return roundRect.getWrapArray(intValue);
            case 27:
                return roundRect.insertNewWrap(intValue);
            case 28:
                return roundRect.getBorderrightArray(intValue);
            // This branch handles codes such as 29 and negative values. No code here inserts image
            // data or right borders.
            default:
                return roundRect.getImagedataArray(intValue);
        }
    }
}
