/*
 * Wraps one ExtensionconfigImpl as a Function from an Integer index to an interface element; the
 * mode decides whether the element is read or inserted.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;

public final class ExtensionInterfaceFunction implements Function {
    public final byte mode;
    public final ExtensionconfigImpl target;

    public ExtensionInterfaceFunction(ExtensionconfigImpl target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 reads the interface at the index, any other mode inserts a new one there.
    @Override
    public final Object apply(Object obj) {
        byte mode = this.mode;
        ExtensionconfigImpl target = this.target;
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int index = ((Integer) obj).intValue();
        switch (mode) {
            case 0:
                return target.getInterfaceArray(index);
            default:
                return target.insertNewInterface(index);
        }
    }
}
