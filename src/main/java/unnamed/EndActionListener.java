/*
 * End actions of small view animations: 4 springs a pressed button back to full size, 5 asks for
 * the window insets once the root is laid out, 7 moves a shaken card back to its place.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class EndActionListener implements Runnable {
    public final View view;
    public final byte kind;

    public EndActionListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                view.animate().scaleX(1f).scaleY(1f).setDuration(120).setInterpolator(AnimationDefaults.DECELERATE).start();
                break;
            case 5:
                ViewCompat.requestApplyInsets(view);
                break;
            default:
                view.animate().translationX(0f).setDuration(45).start();
                break;
        }
    }
}
