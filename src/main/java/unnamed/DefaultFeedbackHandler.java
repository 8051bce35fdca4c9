/* Haptic feedback through a view: perform hands the feedback constant to the view. */
package unnamed;

import android.view.View;

public final class DefaultFeedbackHandler implements ViewFeedback {
    public final View view;

    public DefaultFeedbackHandler(View view) {
        this.view = view;
    }

    @Override
    public void perform(int type) {
        view.performHapticFeedback(type);
    }
}
