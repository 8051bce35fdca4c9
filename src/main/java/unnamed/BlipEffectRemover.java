/*
 * Consumer that removes one effect entry, by Integer index, from a blip's effect lists. The kind
 * byte chosen at construction selects which list. Each instance therefore removes only one effect
 * type and is invoked with the position to delete.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectRemover implements Consumer {
    public final CTBlipImpl blip;
    public final byte kind;

    public BlipEffectRemover(CTBlipImpl cTBlipImpl, byte b) {
        this.kind = b;
        this.blip = cTBlipImpl;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        CTBlipImpl cTBlipImpl = this.blip;
        // The argument must be an Integer; any other type fails the cast with ClassCastException
        // before anything is removed.
        int index = ((Integer) obj).intValue();
        // Mapping: 0 biLevel, 1 hsl, 2 grayscl, 3 lum, 4 alphaBiLevel, 5 alphaInv, 6 clrRepl, 7
        // alphaFloor, 8 alphaRepl, 9 alphaMod, 10 alphaCeiling, 11 fillOverlay, 12 clrChange, 13
        // tint, 14 duotone, 15 blur. Any other value removes from alphaModFix.
        switch (b) {
            case 0:
                cTBlipImpl.removeBiLevel(index);
                break;
            case 1:
                cTBlipImpl.removeHsl(index);
                break;
            case 2:
                cTBlipImpl.removeGrayscl(index);
                break;
            case 3:
                cTBlipImpl.removeLum(index);
                break;
            case 4:
                cTBlipImpl.removeAlphaBiLevel(index);
                break;
            case 5:
                cTBlipImpl.removeAlphaInv(index);
                break;
            case 6:
                cTBlipImpl.removeClrRepl(index);
                break;
            case 7:
                cTBlipImpl.removeAlphaFloor(index);
                break;
            case 8:
                cTBlipImpl.removeAlphaRepl(index);
                break;
            case 9:
                cTBlipImpl.removeAlphaMod(index);
                break;
            case 10:
                cTBlipImpl.removeAlphaCeiling(index);
                break;
            case 11:
                cTBlipImpl.removeFillOverlay(index);
                break;
            case 12:
                cTBlipImpl.removeClrChange(index);
                break;
            case 13:
                cTBlipImpl.removeTint(index);
                break;
            case 14:
                cTBlipImpl.removeDuotone(index);
                break;
            case 15:
                cTBlipImpl.removeBlur(index);
                break;
            default:
                cTBlipImpl.removeAlphaModFix(index);
                break;
        }
    }
}
