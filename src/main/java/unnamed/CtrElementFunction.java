/*
 * Lets a caller pick, by kind, one index-based read or insert on a single CTRImpl and pass it
 * around as a Function of an Integer position.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

// Index-based CTRImpl accessor; kind selects which getter or inserter runs.
public final class CtrElementFunction implements Function {
    /**
     * Fixed at construction; kinds 0, 3, 5, 8, 10, 12, 14, 16, 18, 20, 21, 23, 25 and 27 read the
     * element at the index, and the remaining listed kinds insert a new element there.
     */
    public final byte kind;
    public final CTRImpl run;

    public CtrElementFunction(CTRImpl impl, byte kind) {
        this.kind = kind;
        this.run = impl;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        CTRImpl impl = this.run;
        // The argument must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        // Reads return the existing child at that index; inserts create a child at that position
        // and return it.
        switch (kind) {
            case 0:
                return impl.getT2Array(intValue);
            case 1:
                return impl.insertNewT2(intValue);
            case 2:
                return impl.insertNewAnnotationRef(intValue);
            case 3:
                return impl.getYearShortArray(intValue);
            case 4:
                return impl.insertNewYearShort(intValue);
            case 5:
                return impl.getInstrTextArray(intValue);
            case 6:
                return impl.insertNewInstrText(intValue);
            case 7:
                return impl.insertNewSeparator(intValue);
            case 8:
                return impl.getDelTextArray(intValue);
            case 9:
                return impl.insertNewDelText(intValue);
            case 10:
                return impl.getPictArray(intValue);
            case 11:
                return impl.insertNewPict(intValue);
            case 12:
                return impl.getSoftHyphenArray(intValue);
            case 13:
                return impl.insertNewSoftHyphen(intValue);
            case 14:
                return impl.getYearLongArray(intValue);
            case 15:
                return impl.insertNewYearLong(intValue);
            case 16:
                return impl.getCrArray(intValue);
            case 17:
                return impl.insertNewCr(intValue);
            case 18:
                return impl.getTArray(intValue);
            case 19:
                return impl.insertNewT(intValue);
            case 20:
                return impl.getDelInstrTextArray(intValue);
            case 21:
                return impl.getMonthShortArray(intValue);
            case 22:
                return impl.insertNewMonthShort(intValue);
            case 23:
                return impl.getFldCharArray(intValue);
            case 24:
                return impl.insertNewFldChar(intValue);
            case 25:
                return impl.getRubyArray(intValue);
            case 26:
                return impl.insertNewRuby(intValue);
            case 27:
                return impl.getNoBreakHyphenArray(intValue);
            case 28:
                return impl.insertNewNoBreakHyphen(intValue);
            // Every kind not matched above, including values past 28 and negative bytes, inserts a
            // new delInstrText element, so kind 29 and any stray value behave alike.
            default:
                return impl.insertNewDelInstrText(intValue);
        }
    }
}
