/*
 * A ViewOscillator that writes its oscillating value at each progress into a custom
 * ConstraintAttribute on the view.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewOscillator;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class ProgressArcDrawer extends ViewOscillator {
    /**
     * A one-element buffer reused on every setProperty call, so no array is allocated per frame.
     */
    public float[] angles = new float[1];
    public ConstraintAttribute target;

    @Override
    public final void setCustom(Object target) {
        this.target = (ConstraintAttribute) target;
    }

    @Override
    public final void setProperty(View view, float progress) {
        float[] drawableState = this.angles;
        drawableState[0] = get(progress);
        // setCustom must have set target first, since target is passed on as it stands.
        CustomSupport.setInterpolatedValue(this.target, view, drawableState);
    }
}
