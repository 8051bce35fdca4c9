/*
 * Adapts one VML CTShapetypeImpl to a Consumer of Integer indexes, removing the child element that
 * the mode names at that index. Cases 0 to 21 each pick one element kind, and any other mode,
 * negative bytes included, removes a path.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Consumer;

public final class ShapeChildRemover implements Consumer {
    public final byte mode;
    /**
     * The shape type that every call removes from; it is fixed at construction.
     */
    public final CTShapetypeImpl shapeType;

    public ShapeChildRemover(CTShapetypeImpl shapeType, byte mode) {
        this.mode = mode;
        this.shapeType = shapeType;
    }

    // The mode selects which kind of child element is removed at the index.
    @Override
    public final void accept(Object obj) {
        byte mode = this.mode;
        CTShapetypeImpl shapeType = this.shapeType;
        // The argument must be a non-null Integer; otherwise the cast or the unboxing throws
        // before any removal.
        int index = ((Integer) obj).intValue();
        // Border elements are split across modes 3, 7, 12 and 20, for top, right, bottom and left,
        // so each side is removed on its own.
        switch (mode) {
            case 0:
                shapeType.removeCallout(index);
                return;
            case 1:
                shapeType.removeWrap(index);
                return;
            // Text children are spread over modes 2, 11 and 13, for textpath, textbox and
            // textdata.
            case 2:
                shapeType.removeTextpath(index);
                return;
            case 3:
                shapeType.removeBordertop(index);
                return;
            case 4:
                shapeType.removeClippath(index);
                return;
            case 5:
                shapeType.removeHandles(index);
                return;
            case 6:
                shapeType.removeFill(index);
                return;
            case 7:
                shapeType.removeBorderright(index);
                return;
            case 8:
                shapeType.removeStroke(index);
                return;
            case 9:
                shapeType.removeLock(index);
                return;
            case 10:
                shapeType.removeFormulas(index);
                return;
            case 11:
                shapeType.removeTextbox(index);
                return;
            case 12:
                shapeType.removeBorderbottom(index);
                return;
            case 13:
                shapeType.removeTextdata(index);
                return;
            case 14:
                shapeType.removeClientData(index);
                return;
            case 15:
                shapeType.removeAnchorlock(index);
                return;
            case 16:
                shapeType.removeShadow(index);
                return;
            case 17:
                shapeType.removeExtrusion(index);
                return;
            case 18:
                shapeType.removeSkew(index);
                return;
            case 19:
                shapeType.removeImagedata(index);
                return;
            case 20:
                shapeType.removeBorderleft(index);
                return;
            case 21:
                shapeType.removeSignatureline(index);
                return;
            // Mode 22, and any byte above it or below 0, ends here.
            default:
                shapeType.removePath(index);
                return;
        }
    }
}
