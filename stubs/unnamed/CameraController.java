package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

/*
 * Stand-in for CameraX's CameraX instance (renamed): starts the real ProcessCameraProvider; state
 * is the surface state of the view it serves.
 */
public final class CameraController {
    public final Context context;
    public final Object config;
    public volatile CameraRuntime runtime;
    public final CameraState state = new CameraState();

    public CameraController(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    /* A future that completes once the real provider has started and runtime is set. */
    public ChainedFuture initialize() {
        return FutureUtil.transform(ProcessCameraProvider.getInstance(context), provider -> {
            runtime = new CameraRuntime((ProcessCameraProvider) provider);
            return null;
        }, InlineExecutor.getInstance());
    }
}
