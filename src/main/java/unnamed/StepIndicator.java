/*
 * Horizontal bar showing how many of a sync's three steps are done; a failed run is drawn faded.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public final class StepIndicator extends ProgressBar {
    public boolean failed;

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
        setMax(3);
    }

    public void setCompletedSteps(int steps) {
        setProgress(steps);
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
        setAlpha(failed ? 0.4f : 1f);
    }
}
