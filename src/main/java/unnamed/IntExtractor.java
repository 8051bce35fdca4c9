/*
 * A ToIntFunction whose kind byte, fixed at construction, chooses which int to take from the
 * argument. Depending on the kind, that int is a property number, an unboxed Integer, a bit mask,
 * a task count, a record sid, an XMLBeans int value, or the result of the static helpers used for
 * kinds 2, 4 and 7. The argument must have the type the chosen case casts to; otherwise a
 * ClassCastException is thrown.
 */
package unnamed;

import java.util.function.ToIntFunction;

import org.apache.commons.compress.harmony.pack200.MetadataBandGroup;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassFileEntry;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.poi.ddf.EscherProperty;
import org.apache.poi.hssf.record.HSSFRecordTypes;
import org.apache.poi.util.BitField;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.soap.SOAPArrayType;

public final class IntExtractor implements ToIntFunction {
    public final byte kind;

    public IntExtractor(byte b) {
        this.kind = b;
    }

    public final int applyAsInt(Object value) {
        int propertyOpId;
        switch (this.kind) {
            case 0:
                propertyOpId = ((EscherProperty) value).getPropertyNumber();
                break;
            case 1:
                propertyOpId = ((Integer) value).intValue();
                break;
            case 2:
                propertyOpId = ClassConstantPool.a((ClassFileEntry) value);
                break;
            case 3:
                propertyOpId = ((BitField) value).getMask();
                break;
            case 4:
                propertyOpId = MetadataBandGroup.h((String) value);
                break;
            case 5:
                propertyOpId = ((BackgroundInitializer) value).getTaskCount();
                break;
            case 6:
                propertyOpId = ((HSSFRecordTypes) value).getSid();
                break;
            case 7:
                propertyOpId = SOAPArrayType.b((String) value);
                break;
            // Every kind outside 0 to 7 ends up here, including negative byte values.
            default:
                propertyOpId = ((SimpleValue) value).getIntValue();
                break;
        }
        return propertyOpId;
    }
}
