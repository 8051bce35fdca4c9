/* First step of the camera-id refresh (kind 16): after the first list arrives, the initial load is over. */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CategoryCoroutine implements Function1<Object, Object> {
    public final CameraPresenceProvider provider;
    public final Ref.BooleanRef initialLoading;
    public final Object continuation;
    public final byte kind;

    public CategoryCoroutine(CameraPresenceProvider provider, Ref.BooleanRef initialLoading, Object continuation, byte kind) {
        this.provider = provider;
        this.initialLoading = initialLoading;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cameraIds) {
        initialLoading.element = false;
        return kotlin.Unit.INSTANCE;
    }
}
