/*
 * Function from an Integer index to a column field of the wrapped CTColFieldsImpl: mode 0 returns
 * the field at that index, any other mode inserts a new field there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;

public final class ColFieldsAccessor implements Function {
    public final byte mode;
    public final CTColFieldsImpl fields;

    public ColFieldsAccessor(CTColFieldsImpl cTColFieldsImpl, byte mode) {
        this.mode = mode;
        this.fields = cTColFieldsImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        CTColFieldsImpl fields = this.fields;
        // A null index fails at unboxing.
        int index = (Integer) obj;
        switch (this.mode) {
            case 0:
                return fields.getFieldArray(index);
            default:
                return fields.insertNewField(index);
        }
    }
}
