/*
 * Stand-in for AppCompat's delegate (renamed): the action mode, its bar view, popup and fade, the
 * sub-decor, and the callback told when a mode finishes.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

public abstract class AppCompatDelegateCore {
    public Window window;
    public View subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewAnimator fadeAnim;
    public SupportActionMode actionMode;
    public ModeCallback appCompatCallback;

    public interface ModeCallback {
        void onSupportActionModeFinished(SupportActionMode mode);
    }

    public abstract void updateBackCallbackState();
}
