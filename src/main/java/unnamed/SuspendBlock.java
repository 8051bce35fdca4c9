/* Body of a one-off camera presence fetch (kind 7): completes the future with the current ids or the failure. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendBlock implements Function2<Object, Object, Object> {
    public final CameraPresenceProvider provider;
    public final FutureCompleter completer;
    public final Object continuation;
    public final byte kind;

    public SuspendBlock(CameraPresenceProvider provider, FutureCompleter completer, Object continuation, byte kind) {
        this.provider = provider;
        this.completer = completer;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            completer.set(provider.dataSource.current());
        } catch (Exception e) {
            completer.setException(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
