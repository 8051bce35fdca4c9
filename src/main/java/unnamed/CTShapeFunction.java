/*
 * Adapts one CTShapeImpl child-element call that takes an index, either a get…Array or an
 * insertNew… call, to java.util.function.Function; kind, fixed at construction, decides which call
 * every apply makes.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

public final class CTShapeFunction implements Function
{
    /**
     * The argument is cast to int, so a non-Integer input throws ClassCastException. Kinds 0 to 20
     * map as listed, and any other value, negatives included, becomes insertNewClientData. Get and
     * insert pairs are not always adjacent: Textdata uses 4 and 13.
     */
    @Override
    public final Object apply(Object index)
    {
        return switch (this.kind)
        {
            case 0 -> this.shape.getClippathArray((int) index);
            case 1 -> this.shape.insertNewClippath((int) index);
            case 2 -> this.shape.getBorderbottomArray((int) index);
            case 3 -> this.shape.insertNewBorderbottom((int) index);
            case 4 -> this.shape.getTextdataArray((int) index);
            case 5 -> this.shape.getFillArray((int) index);
            case 6 -> this.shape.insertNewFill((int) index);
            case 7 -> this.shape.getAnchorlockArray((int) index);
            case 8 -> this.shape.insertNewAnchorlock((int) index);
            case 9 -> this.shape.getSignaturelineArray((int) index);
            case 10 -> this.shape.insertNewSignatureline((int) index);
            case 11 -> this.shape.getStrokeArray((int) index);
            case 12 -> this.shape.insertNewStroke((int) index);
            case 13 -> this.shape.insertNewTextdata((int) index);
            case 14 -> this.shape.getBorderrightArray((int) index);
            case 15 -> this.shape.insertNewBorderright((int) index);
            case 16 -> this.shape.getShadowArray((int) index);
            case 17 -> this.shape.insertNewShadow((int) index);
            case 18 -> this.shape.getPathArray((int) index);
            case 19 -> this.shape.insertNewPath((int) index);
            case 20 -> this.shape.getClientDataArray((int) index);
            default -> this.shape.insertNewClientData((int) index);
        };
    }

    public final byte kind;
    public final CTShapeImpl shape;

    public CTShapeFunction(CTShapeImpl shape, byte kind)
    {
        this.kind = kind;
        this.shape = shape;
    }
}
