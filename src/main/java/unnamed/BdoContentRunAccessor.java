/*
 * Adapts indexed access on one CTBdoContentRunImpl to a Function that takes an Integer index. The
 * mode byte fixed at construction picks the call: 0, 2, 4 and 6 get an existing child at that
 * index, 1, 3 and 5 insert a new child there, and any other mode inserts a new R.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class BdoContentRunAccessor implements Function {
    public final byte mode;
    public final CTBdoContentRunImpl run;

    public BdoContentRunAccessor(CTBdoContentRunImpl run, byte mode) {
        this.mode = mode;
        this.run = run;
    }

    @Override
    public final Object apply(Object value) {
        byte mode = this.mode;
        CTBdoContentRunImpl run = this.run;
        // The argument must be a non-null Integer, otherwise this line throws before the run is
        // touched.
        int index = (Integer) value;
        switch (mode) {
            case 0:
                return run.getCommentRangeEndArray(index);
            case 1:
                return run.insertNewCommentRangeEnd(index);
            case 2:
                return run.getCustomXmlInsRangeEndArray(index);
            case 3:
                return run.insertNewCustomXmlInsRangeEnd(index);
            case 4:
                return run.getMoveFromRangeEndArray(index);
            case 5:
                return run.insertNewMoveFromRangeEnd(index);
            case 6:
                return run.getRArray(index);
            default:
                return run.insertNewR(index);
        }
    }
}
