package unnamed;

import android.view.View;

public final class ProgressArcDrawer extends ViewValueCurve {
    public float[] angles;
    public CustomAttribute target;

    @Override
    public final void setTarget(CustomAttribute target) {
        this.target = target;
    }

    @Override
    public final void applyProgress(View view, float progress) {
        float[] drawableState = this.angles;
        drawableState[0] = valueAt(progress);
        AttributeApplier.apply(this.target, view, drawableState);
    }
}
