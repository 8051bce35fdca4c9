/* The coroutine body of a catalogue update (kind 19): starts the view model's catalogue sync and logs its mode. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TaskBlock implements Function2<Object, Object, Object> {
    public final ProductArchiveViewModel viewModel;
    public final CatalogLoader mode;
    public final MessageCallback callback;
    public final Object continuation;
    public final byte kind;

    public TaskBlock(ProductArchiveViewModel viewModel, CatalogLoader mode, MessageCallback callback, Object continuation, byte kind) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.callback = callback;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = viewModel.runCatalogSync(mode, continuation);
        callback.invoke(Boolean.TRUE, String.valueOf(mode));
        return result;
    }
}
