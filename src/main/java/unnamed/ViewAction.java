/*
 * End of the note panel's fade-out: hides it and puts it back in place for the next fade-in.
 */
package unnamed;

import android.view.View;

public final class ViewAction implements Runnable {
    public final View view;
    public final byte kind;

    public ViewAction(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
        view.setAlpha(1f);
        view.setTranslationY(0f);
    }
}
