/*
 * Stand-in for a transition's attach listeners: kind 0 marks the state attached, kind 1 detached.
 */
package unnamed;

public final class TransitionLambda implements BinaryCallback {
    public final TransitionState state;
    public final Object extra;
    public final byte kind;

    public TransitionLambda(TransitionState state, Object extra, byte kind) {
        this.state = state;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object unused) {
        state.attached = kind == 0;
        return kotlin.Unit.INSTANCE;
    }
}
