/*
 * Launched-effect body (kind 23): copies whether the observed state is true into the flag that
 * rememberFlagEffect hands out.
 */
package unnamed;

import kotlin.Unit;

public final class EffectBlock implements BinaryCallback {
    public final ReadableState source;
    public final MutableValue flag;
    public final Object continuation;
    public final byte kind;

    public EffectBlock(ReadableState source, MutableValue flag, Object continuation, byte kind) {
        this.source = source;
        this.flag = flag;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        flag.setValue(Boolean.TRUE.equals(source.getValue()));
        return Unit.INSTANCE;
    }
}
