/*
 * An IOFunction that joins first and second through IOFunction.y when mode is 0 and through
 * IOFunction.z for any other mode, passing the input along in both cases.
 */
package unnamed;

import org.apache.commons.io.function.IOFunction;

public final class IOFunctionCombiner implements IOFunction {
    public final byte mode;
    public final IOFunction first;
    public final IOFunction second;

    public IOFunctionCombiner(IOFunction first, IOFunction second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply_2(Object input) {
        byte mode = this.mode;
        IOFunction second = this.second;
        IOFunction first = this.first;
        return (mode == 0) ? IOFunction.y(first, second, input) : IOFunction.z(first, second, input);
    }


}
