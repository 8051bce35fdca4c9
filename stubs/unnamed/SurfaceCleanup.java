/* Stand-in for the release of a provided surface (renamed), kind 0: releases the surface and its texture. */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceCleanup implements Consumer<Object> {
    public final Surface surface;
    public final SurfaceTexture texture;
    public final byte kind;

    public SurfaceCleanup(Surface surface, SurfaceTexture texture, byte kind) {
        this.surface = surface;
        this.texture = texture;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
