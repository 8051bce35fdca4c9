/*
 * Turns an XMLBeans CTRunTrackChangeImpl into a java.util.function.Function. The kind byte chosen
 * at construction fixes which indexed child accessor apply calls, and the Integer argument is the
 * index. get...Array kinds return the existing child at that index, and insertNew kinds create a
 * new child there and return it. Wrapping one delegate under several kinds gives one function per
 * child type.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class TrackChangeBoxFunction implements Function {
    public final byte kind;
    /**
     * Every call goes to this element, so children inserted through the function appear in the
     * delegate's own content.
     */
    public final CTRunTrackChangeImpl delegate;

    public TrackChangeBoxFunction(final CTRunTrackChangeImpl delegate, final byte kind) {
        // kind is not validated, and any value without its own case falls to the default case.
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object o) {
        return switch (this.kind) {
            // Kinds mostly alternate getter then insert for one child type, but kind 6 only
            // inserts and the func getter and inserter sit at 19 and 28, so check the switch
            // before choosing a kind.
            case 0 -> this.delegate.getBoxArray((int) (Integer) o);
            case 1 -> this.delegate.insertNewBox((int) (Integer) o);
            case 2 -> this.delegate.getCustomXmlDelRangeEndArray((int) (Integer) o);
            case 3 -> this.delegate.insertNewCustomXmlDelRangeEnd((int) (Integer) o);
            case 4 -> this.delegate.getSSubSupArray((int) (Integer) o);
            case 5 -> this.delegate.insertNewSSubSup((int) (Integer) o);
            case 6 -> this.delegate.insertNewPhant((int) (Integer) o);
            case 7 -> this.delegate.getPermStartArray((int) (Integer) o);
            case 8 -> this.delegate.insertNewPermStart((int) (Integer) o);
            case 9 -> this.delegate.getSPreArray((int) (Integer) o);
            case 10 -> this.delegate.insertNewSPre((int) (Integer) o);
            case 11 -> this.delegate.getNaryArray((int) (Integer) o);
            case 12 -> this.delegate.insertNewNary((int) (Integer) o);
            case 13 -> this.delegate.getDArray((int) (Integer) o);
            case 14 -> this.delegate.insertNewD((int) (Integer) o);
            case 15 -> this.delegate.getBarArray((int) (Integer) o);
            case 16 -> this.delegate.insertNewBar((int) (Integer) o);
            case 17 -> this.delegate.getMArray((int) (Integer) o);
            case 18 -> this.delegate.insertNewM((int) (Integer) o);
            case 19 -> this.delegate.getFuncArray((int) (Integer) o);
            case 20 -> this.delegate.getMoveFromRangeStartArray((int) (Integer) o);
            case 21 -> this.delegate.insertNewMoveFromRangeStart((int) (Integer) o);
            case 22 -> this.delegate.getMoveToArray((int) (Integer) o);
            case 23 -> this.delegate.insertNewMoveTo((int) (Integer) o);
            case 24 -> this.delegate.getDirArray((int) (Integer) o);
            case 25 -> this.delegate.insertNewDir((int) (Integer) o);
            case 26 -> this.delegate.getAccArray((int) (Integer) o);
            case 27 -> this.delegate.insertNewAcc((int) (Integer) o);
            case 28 -> this.delegate.insertNewFunc((int) (Integer) o);
            // Covers kind 29 and every other value, including negative bytes.
            default -> this.delegate.getMoveFromRangeEndArray((int) (Integer) o);
        };
    }
}
