/* Last step of the camera-id refresh: hands each new id list to the provider. */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PresenceUpdateBlock implements Function1<Object, Object> {
    public final CameraPresenceProvider provider;
    public final Object continuation;

    public PresenceUpdateBlock(CameraPresenceProvider provider, Object continuation) {
        this.provider = provider;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cameraIds) {
        provider.updateCameraIds((List) cameraIds, null);
        return kotlin.Unit.INSTANCE;
    }
}
