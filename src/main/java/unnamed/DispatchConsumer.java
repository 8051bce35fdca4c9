/*
 * Adapts one of two static three-argument callbacks to a Consumer. The constructor used fixes the
 * type tag and captures the target, flag and data. accept then passes those, together with the
 * consumed value, to MethodUtils.d or StscState.f.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.schema.StscState;

public final class DispatchConsumer implements Consumer {
    public final byte type;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public DispatchConsumer(boolean flag, Class target, ArrayList data) {
        this.type = 0;
        this.flag = flag;
        this.target = target;
        this.data = data;
    }

    public DispatchConsumer(StscState target, boolean flag, Map data) {
        this.type = 1;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public final void accept(Object value) {
        byte type = this.type;
        Object data = this.data;
        boolean flag = this.flag;
        Object target = this.target;
        // Type 0 needs each value to be a Class, and type 1 a SchemaType. A value of another class
        // throws ClassCastException at the cast.
        switch (type) {
            case 0:
                MethodUtils.d(flag, (Class) target, (ArrayList) data, (Class) value);
                return;
            default:
                StscState.f((StscState) target, flag, (Map) data, (SchemaType) value);
                return;
        }
    }
}
