/*
 * Writes every element of a container through a wrapped element adapter. Type 0 treats the value
 * as an array of any element type, and any other type treats it as an Iterable.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Iterator;

public final class ElementsWriter extends ElementAdapter {
    public final byte type;
    public final ElementAdapter elementAdapter;

    public ElementsWriter(ElementAdapter elementAdapter, byte b) {
        this.type = b;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(ParamWriter writer, Object obj) throws IOException {
        byte b = this.type;
        ElementAdapter elementAdapter = this.elementAdapter;
        switch (b) {
            case 0:
                // A null container only logs a warning and writes nothing.
                if (obj == null) {
                    Logger.w("ParameterBuilder", "ParameterBuilder.array.build failed, values == null");
                    return;
                }
                for (int i = 0; i < Array.getLength(obj); i++) {
                    // Array.get boxes primitive elements, so int[] and Object[] go through the
                    // same path.
                    elementAdapter.write(writer, Array.get(obj, i));
                }
                return;
            default:
                Iterable iterable = (Iterable) obj;
                if (iterable == null) {
                    Logger.w("ParameterBuilder", "ParameterBuilder.iterable.build failed, values == null");
                    return;
                }
                // Elements are written in iteration order, one adapter call each.
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    elementAdapter.write(writer, it.next());
                }
                return;
        }
    }
}
