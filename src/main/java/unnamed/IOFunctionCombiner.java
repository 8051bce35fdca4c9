/*
 * An IOFunction that joins first and second: mode 0 applies first then second (andThen), any
 * other mode second then first (compose).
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
    public final Object apply(Object input) throws java.io.IOException {
        byte mode = this.mode;
        IOFunction second = this.second;
        IOFunction first = this.first;
        return (mode == 0) ? second.apply(first.apply(input)) : first.apply(second.apply(input));
    }
}
