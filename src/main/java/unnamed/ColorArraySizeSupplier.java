/*
 * Returns, as a boxed Integer, how many elements one transform array of a CTSystemColorImpl holds.
 * The array is chosen by the type code passed to the constructor. Each get call queries the color
 * again, so the result follows any later changes to that element.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

/**
 * Supplies the size of one of the transform arrays of a {@link CTSystemColorImpl};
 * {@link #type} selects the array.
 */
public final class ColorArraySizeSupplier implements Supplier {
    /**
     * Codes 0 to 26 each pick one array; any other value, including a negative byte, falls to the
     * hue offset array.
     */
    public final byte type;
    public final CTSystemColorImpl color;

    public ColorArraySizeSupplier(CTSystemColorImpl color, byte type) {
        this.type = type;
        this.color = color;
    }

    @Override
    public final Object get() {
        // The fields are copied into locals so the switch reads them once.
        byte type = this.type;
        CTSystemColorImpl color = this.color;
        int size;
        switch (type) {
            case 0: size = color.sizeOfHueArray(); break;
            case 1: size = color.sizeOfSatModArray(); break;
            case 2: size = color.sizeOfBlueArray(); break;
            case 3: size = color.sizeOfSatArray(); break;
            case 4: size = color.sizeOfLumArray(); break;
            case 5: size = color.sizeOfLumOffArray(); break;
            case 6: size = color.sizeOfGrayArray(); break;
            case 7: size = color.sizeOfAlphaArray(); break;
            case 8: size = color.sizeOfBlueModArray(); break;
            case 9: size = color.sizeOfGreenModArray(); break;
            case 10: size = color.sizeOfTintArray(); break;
            case 11: size = color.sizeOfGammaArray(); break;
            case 12: size = color.sizeOfShadeArray(); break;
            case 13: size = color.sizeOfRedOffArray(); break;
            case 14: size = color.sizeOfInvGammaArray(); break;
            case 15: size = color.sizeOfHueModArray(); break;
            case 16: size = color.sizeOfCompArray(); break;
            case 17: size = color.sizeOfBlueOffArray(); break;
            case 18: size = color.sizeOfAlphaModArray(); break;
            case 19: size = color.sizeOfRedModArray(); break;
            case 20: size = color.sizeOfRedArray(); break;
            case 21: size = color.sizeOfInvArray(); break;
            case 22: size = color.sizeOfAlphaOffArray(); break;
            case 23: size = color.sizeOfSatOffArray(); break;
            case 24: size = color.sizeOfLumModArray(); break;
            case 25: size = color.sizeOfGreenArray(); break;
            case 26: size = color.sizeOfGreenOffArray(); break;
            // Because the default branch catches every code above 26 and below 0, get always
            // returns a count and never fails on an unknown code.
            default: size = color.sizeOfHueOffArray(); break;
        }
        // The int is boxed to an Integer here, because Supplier returns Object.
        return size;
    }
}
