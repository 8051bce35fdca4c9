package unnamed;

import androidx.arch.core.util.Function;

/* Stand-in for CameraX's AsyncFunction adapter (renamed): wraps a plain function. */
public final class FunctionAdapter implements Function<Object, Object> {
    public final Function function;

    public FunctionAdapter(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.apply(value);
    }
}
