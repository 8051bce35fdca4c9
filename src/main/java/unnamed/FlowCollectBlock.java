/* The refresh job's body (kind 7): collects the flow once; a failure is passed on as the provider's error. */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlowCollectBlock implements Function2<Object, Object, Object> {
    public final SourceFlow flow;
    public final Object continuation;
    public final byte kind;
    public CameraPresenceProvider provider;

    public FlowCollectBlock(SourceFlow flow, Object continuation, byte kind) {
        this.flow = flow;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            flow.collect(value -> { });
        } catch (Exception e) {
            if (provider != null) {
                provider.updateCameraIds(null, e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
