/*
 * Adapts one fixed CTLineImpl operation to a java.util.function.Function that takes an Integer
 * index. The type code chosen at construction selects the operation used on every apply. That
 * operation is either a get…Array lookup of the element at that index or an insertNew… call that
 * creates an element at that index and returns it.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

public final class CTLineAccessor implements Function {
    public final CTLineImpl target;
    /**
     * Selects the operation in apply and never changes after construction.
     */
    public final byte type;

    public CTLineAccessor(CTLineImpl target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is cast to Integer, so a null or non-Integer input throws before any call.
        // Codes 0 to 14 map to their own cases, and 15 and every other value, negatives included,
        // fall through to insertNewAnchorlock.
        switch (this.type) {
            case 0: return this.target.insertNewClientData(((Integer)obj).intValue());
            case 1: return this.target.getBorderbottomArray(((Integer)obj).intValue());
            case 2: return this.target.insertNewBorderbottom(((Integer)obj).intValue());
            case 3: return this.target.getFillArray(((Integer)obj).intValue());
            case 4: return this.target.insertNewFill(((Integer)obj).intValue());
            case 5: return this.target.getTextpathArray(((Integer)obj).intValue());
            case 6: return this.target.insertNewTextpath(((Integer)obj).intValue());
            case 7: return this.target.insertNewBorderright(((Integer)obj).intValue());
            case 8: return this.target.getPathArray(((Integer)obj).intValue());
            case 9: return this.target.insertNewPath(((Integer)obj).intValue());
            case 10: return this.target.getTextboxArray(((Integer)obj).intValue());
            case 11: return this.target.insertNewTextbox(((Integer)obj).intValue());
            case 12: return this.target.getLockArray(((Integer)obj).intValue());
            case 13: return this.target.insertNewLock(((Integer)obj).intValue());
            case 14: return this.target.getAnchorlockArray(((Integer)obj).intValue());
            default: return this.target.insertNewAnchorlock(((Integer)obj).intValue());
        }
    }
}
