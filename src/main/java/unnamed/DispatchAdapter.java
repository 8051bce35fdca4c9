/*
 * Implements several unrelated single-method library interfaces in one class, with the byte kind
 * choosing what apply and isMatch do. The five-argument apply, call, accept and accumulate ignore
 * kind. The static helpers do not use an instance: each builds one exception, usually joining its
 * arguments into the message, and throws it unconditionally, so none of them ever returns normally
 * even though they are declared void.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.math3.exception.NoDataException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.geometry.euclidean.threed.CardanEulerSingularityException;
import org.apache.poi.hssf.record.CommonObjectDataSubRecord;
import org.apache.poi.hssf.record.EmbeddedObjectRefSubRecord;
import org.apache.poi.hssf.record.EndSubRecord;
import org.apache.poi.hssf.record.FtCblsSubRecord;
import org.apache.poi.hssf.record.FtCfSubRecord;
import org.apache.poi.hssf.record.FtPioGrbitSubRecord;
import org.apache.poi.hssf.record.GroupMarkerSubRecord;
import org.apache.poi.hssf.record.LbsDataSubRecord;
import org.apache.poi.hssf.record.NoteStructureSubRecord;
import org.apache.poi.hssf.record.SubRecord;
import org.apache.poi.ss.util.SheetUtil;
import org.apache.poi.util.LittleEndianInput;
import org.apache.poi.xdgf.usermodel.XDGFShape;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;

public final class DispatchAdapter implements Rule.RPattern, VoidCallback, ShapeVisitorAcceptor, SheetUtil.Function5Arity, SubRecord.SubRecordTypes.RecordConstructor {
    /**
     * Read by the sub-record apply, where 19 to 26 pick a type and anything else means
     * LbsDataSubRecord, and by isMatch, where only 1 is special.
     */
    public final byte kind;

    public DispatchAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Returns the first argument unchanged, cast to Float: a non-Float throws
        // ClassCastException, null passes through, and the other four arguments are ignored.
        return (Float) obj;
    }

    public static void throwXmlValueOutOfRange() {
        throw new XmlValueOutOfRangeException();
    }

    public static void throwCardanEulerSingularity(int i) {
        // Any nonzero i becomes true and only 0 becomes false, so for example 5 and -1 both pass
        // true.
        throw new CardanEulerSingularityException(i != 0);
    }

    public static void throwFileNotFound(Object obj, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwIllegalState(Object obj, String prefix, int i, Object obj2) {
        // Parts are appended with no separators, so prefix "at ", i 3 and objects "x" and "y" give
        // "at 3xy".
        String message = new StringBuilder(prefix).append(i).append(obj).append(obj2).toString();
        throw new IllegalStateException(message);
    }

    public static void throwError(String message) {
        throw new Error(message);
    }

    public static void throwInvalidObject(String prefix, int i) throws InvalidObjectException {
        // The message ends with a period after the number, so prefix "bad " and i 7 give "bad 7.".
        throw new InvalidObjectException(new StringBuilder(prefix).append(i).append('.').toString());
    }

    public static void throwArrayIndexOutOfBounds(StringBuilder builder, int i, Object obj) {
        // Appends into the caller's builder, so that builder keeps the index and object text after
        // the throw.
        builder.append(i);
        builder.append(obj);
        String message = builder.toString();
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwNoData(Localizable localizable) {
        throw new NoDataException(localizable);
    }

    public static void throwNullArgument(Localizable localizable, Object[] args) {
        throw new NullArgumentException(localizable, args);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwStringIndexOutOfBounds(String message) {
        throw new StringIndexOutOfBoundsException(message);
    }

    @Override
    public void call() {
    }

    @Override
    public boolean accept(XDGFShape xDGFShape) {
        // Keeps only shapes not marked deleted.
        return !xDGFShape.isDeleted();
    }

    public double accumulate(double d, double d2) {
        // Difference of squares: accumulate(3, 2) gives 9 - 4 = 5, and swapping the arguments
        // gives -5.
        return d * d - d2 * d2;
    }

    @Override
    public SubRecord apply(LittleEndianInput littleEndianInput, int i, int i2) {
        // i is passed to every constructor as the size; i2 is used only by the LbsDataSubRecord
        // branch.
        switch (this.kind) {
            case 19:
                return new CommonObjectDataSubRecord(littleEndianInput, i);
            case 20:
                return new EndSubRecord(littleEndianInput, i);
            case 21:
                return new GroupMarkerSubRecord(littleEndianInput, i);
            case 22:
                return new FtCfSubRecord(littleEndianInput, i);
            case 23:
                return new FtPioGrbitSubRecord(littleEndianInput, i);
            case 24:
                return new EmbeddedObjectRefSubRecord(littleEndianInput, i);
            case 25:
                return new FtCblsSubRecord(littleEndianInput, i);
            case 26:
                return new NoteStructureSubRecord(littleEndianInput, i);
            // Any kind outside 19 to 26, including 1, lands here, so a wrong kind still builds a
            // sub-record, just of this type.
            default:
                return new LbsDataSubRecord(littleEndianInput, i, i2);
        }
    }

    @Override
    public boolean isMatch(CharSequence charSequence) {
        switch (this.kind) {
            case 1:
                // Kind 1 matches only the empty sequence, so "a" fails and "" passes.
                return charSequence.length() == 0;
            default:
                // Every kind other than 1 delegates to the shared Rule.ALL_STRINGS_RMATCHER.
                return Rule.ALL_STRINGS_RMATCHER.isMatch(charSequence);
        }
    }
}
