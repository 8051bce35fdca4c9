/*
 * Answers one yes-or-no question about a CTTextCharacterProperties element: kind picks which isSet
 * check runs, and the boolean result is autoboxed to satisfy Supplier<Object>. The two final
 * fields are the only state, so a given instance always runs the same check on the same element.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class TextPropertySupplier
implements Supplier<Object> {

    /**
     * Kind 0 gives isSetU and kinds 1 to 26 each map to one check below; every other byte value,
     * including negatives and 27 to 127, reaches isSetLn.
     */
    @Override
    public final Object get() {
        byte kind = this.kind;
        CTTextCharacterProperties cTTextCharacterProperties = this.properties;
        switch (kind) {
            default: {
                return cTTextCharacterProperties.isSetLn();
            }
            case 26: {
                return cTTextCharacterProperties.isSetErr();
            }
            case 25: {
                return cTTextCharacterProperties.isSetNormalizeH();
            }
            case 24: {
                return cTTextCharacterProperties.isSetI();
            }
            case 23: {
                return cTTextCharacterProperties.isSetSym();
            }
            case 22: {
                return cTTextCharacterProperties.isSetLatin();
            }
            case 21: {
                return cTTextCharacterProperties.isSetNoProof();
            }
            case 20: {
                return cTTextCharacterProperties.isSetEa();
            }
            case 19: {
                return cTTextCharacterProperties.isSetCs();
            }
            case 18: {
                return cTTextCharacterProperties.isSetHlinkClick();
            }
            case 17: {
                return cTTextCharacterProperties.isSetSz();
            }
            case 16: {
                return cTTextCharacterProperties.isSetBmk();
            }
            case 15: {
                return cTTextCharacterProperties.isSetEffectDag();
            }
            case 14: {
                return cTTextCharacterProperties.isSetStrike();
            }
            case 13: {
                return cTTextCharacterProperties.isSetSpc();
            }
            case 12: {
                return cTTextCharacterProperties.isSetEffectLst();
            }
            case 11: {
                return cTTextCharacterProperties.isSetAltLang();
            }
            case 10: {
                return cTTextCharacterProperties.isSetDirty();
            }
            case 9: {
                return cTTextCharacterProperties.isSetKern();
            }
            case 8: {
                return cTTextCharacterProperties.isSetHighlight();
            }
            case 7: {
                return cTTextCharacterProperties.isSetB();
            }
            case 6: {
                return cTTextCharacterProperties.isSetBaseline();
            }
            case 5: {
                return cTTextCharacterProperties.isSetKumimoji();
            }
            case 4: {
                return cTTextCharacterProperties.isSetHlinkMouseOver();
            }
            case 3: {
                return cTTextCharacterProperties.isSetLang();
            }
            case 2: {
                return cTTextCharacterProperties.isSetCap();
            }
            case 1: {
                return cTTextCharacterProperties.isSetExtLst();
            }
            // Case 0 has no body and leaves the switch, reaching the isSetU return.
            case 0: 
        }
        return cTTextCharacterProperties.isSetU();
    }

    /**
     * Not range-checked; an unexpected kind selects isSetLn rather than failing.
     */
    public final byte kind;

    /**
     * Read only inside get, so a null element throws NullPointerException there and not in the
     * constructor.
     */
    public final CTTextCharacterProperties properties;

    /**
     * Stores the pair as given; for example, kind 17 makes get report isSetSz.
     */
    public TextPropertySupplier(CTTextCharacterProperties properties, byte kind) {
        this.kind = kind;
        this.properties = properties;
    }
}
