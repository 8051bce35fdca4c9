package unnamed;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/* Stand-in for CameraX's Futures helpers (renamed): chaining a function onto a future. */
public final class FutureUtil {
    private FutureUtil() {
    }

    /* Applies function to the input's result on executor; a returned future is followed. */
    public static ChainedFuture transform(ListenableFuture input, Function function, Executor executor) {
        ChainedFuture out = new ChainedFuture();
        input.addListener(() -> {
            try {
                Object result = function.apply(input.get());
                if (result instanceof ListenableFuture) {
                    out.setFuture((ListenableFuture<?>) result);
                } else {
                    out.set(result);
                }
            } catch (ExecutionException e) {
                out.setException(e.getCause());
            } catch (Throwable t) {
                out.setException(t);
            }
        }, executor);
        return out;
    }

    /* A future that follows the input but whose cancellation does not reach it. */
    public static ChainedFuture wrap(ListenableFuture input) {
        return transform(input, value -> value, InlineExecutor.getInstance());
    }
}
