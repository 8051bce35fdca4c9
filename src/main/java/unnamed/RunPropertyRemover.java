/*
 * Removes one child element of a chosen kind from a Word run-properties object, packaged as a
 * Consumer so it can be handed to code that walks over indices. The byte fixed at construction
 * picks the element kind from 29 fixed codes. Each accept call removes the occurrence at the given
 * index from the same props object.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RunPropertyRemover implements Consumer<Integer> {
    /**
     * Fixed for the object's lifetime, so one instance always removes the same property kind.
     */
    public final byte t;
    public final CTRPrImpl props;

    public RunPropertyRemover(CTRPrImpl props, byte t) {
        this.t = t;
        this.props = props;
    }

    @Override
    public final void accept(Integer i) {
        byte t = this.t;
        CTRPrImpl props = this.props;
        // Unboxing means a null Integer fails here with a NullPointerException before any removal.
        int index = i;
        // Codes map one-to-one onto remove methods, so renumbering a case changes what existing
        // callers remove. For example, t = 15 with accept(0) calls removeB(0), which removes the
        // first bold element.
        switch (t) {
            case 0:
                props.removeKern(index);
                return;
            case 1:
                props.removeSzCs(index);
                return;
            case 2:
                props.removeICs(index);
                return;
            case 3:
                props.removeCaps(index);
                return;
            case 4:
                props.removeShadow(index);
                return;
            case 5:
                props.removeHighlight(index);
                return;
            case 6:
                props.removeVertAlign(index);
                return;
            case 7:
                props.removeShd(index);
                return;
            case 8:
                props.removeOutline(index);
                return;
            case 9:
                props.removeRtl(index);
                return;
            case 10:
                props.removeEmboss(index);
                return;
            case 11:
                props.removeStrike(index);
                return;
            case 12:
                props.removeRStyle(index);
                return;
            case 13:
                props.removeBCs(index);
                return;
            case 14:
                props.removeU(index);
                return;
            case 15:
                props.removeB(index);
                return;
            case 16:
                props.removeSmallCaps(index);
                return;
            case 17:
                props.removeSz(index);
                return;
            case 18:
                props.removeColor(index);
                return;
            case 19:
                props.removeEffect(index);
                return;
            case 20:
                props.removeCs(index);
                return;
            case 21:
                props.removeEastAsianLayout(index);
                return;
            case 22:
                props.removeWebHidden(index);
                return;
            case 23:
                props.removeSnapToGrid(index);
                return;
            case 24:
                props.removeW(index);
                return;
            case 25:
                props.removeFitText(index);
                return;
            case 26:
                props.removeOMath(index);
                return;
            case 27:
                props.removeEm(index);
                return;
            case 28:
                props.removeNoProof(index);
                return;
            // Any code outside 0 to 28, negative bytes included, falls through to removing an
            // imprint element rather than failing.
            default:
                props.removeImprint(index);
                return;
        }
    }
}
