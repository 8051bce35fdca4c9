/*
 * Edge effect that resets pullDistance to zero on every pull, absorb and release before the
 * framework handles the event, and that holds a scale derived from the screen density.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class GlowEdgeEffect extends EdgeEffect {

    public float pullDistance;
    public final float scale;

    @Override
    public void onPull(float deltaX) {
        pullDistance = 0.0f;
        super.onPull(deltaX);
    }

    @Override
    public void onPull(float deltaX, float deltaY) {
        pullDistance = 0.0f;
        super.onPull(deltaX, deltaY);
    }

    public GlowEdgeEffect(Context context) {
        super(context);
        // The factor is 1, so the scale equals the density.
        scale = DensityProvider.of(context).density * 1.0f;
    }

    @Override
    public void onAbsorb(int velocity) {
        pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public void onRelease() {
        pullDistance = 0.0f;
        super.onRelease();
    }
}
