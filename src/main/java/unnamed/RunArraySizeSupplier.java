/*
 * Reports the length of one child array of an XMLBeans-based OOXML CTBdoContentRunImpl, chosen by
 * the type byte, and returns it boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class RunArraySizeSupplier implements Supplier {
    public final byte type;
    public final CTBdoContentRunImpl run;

    public RunArraySizeSupplier(CTBdoContentRunImpl run, byte type) {
        this.run = run;
        this.type = type;
    }

    @Override
    public Object get() {
        int rtn;
        switch (this.type) {
            case 0:
                rtn = this.run.sizeOfCustomXmlInsRangeEndArray();
                break;
            case 1:
                rtn = this.run.sizeOfMoveFromRangeEndArray();
                break;
            case 2:
                rtn = this.run.sizeOfRArray();
                break;
            // Any type other than 0, 1 or 2, including negative values, counts the OMath array.
            default:
                rtn = this.run.sizeOfOMathArray();
        }

        return rtn;
    }
}
