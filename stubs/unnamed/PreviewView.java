/*
 * Stand-in for the internals of CameraX's PreviewView that the app's copied surface-provider
 * callbacks reach (renamed): its transformation state (d), its implementation (b), whether the
 * display rotation applies (e), the active stream-state observer (g) and the redraw (a).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class PreviewView {
    public final PreviewTransformState d = new PreviewTransformState();
    public PreviewBackend b;
    public boolean e;
    public final AtomicReference g = new AtomicReference();
    public Runnable redraw;

    public void a() {
        if (redraw != null) {
            redraw.run();
        }
    }
}
