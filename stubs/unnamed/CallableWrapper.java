/* Stand-in for a callable adapter (renamed), kind 15: runs a wrapped callable. */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableWrapper implements Callable<Object> {
    public final Callable<?> callable;
    public final byte kind;

    public CallableWrapper(Callable<?> callable, byte kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
