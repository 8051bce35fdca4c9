/*
 * When run, sets one message on the stored text view; kind 0 and every other kind run identical
 * code, so kind does not change the result.
 */
package unnamed;

import android.widget.TextView;

import com.example.hxhapp.R;

/**
 * Shows the invite code sync failure message in the given view, if any.
 */
public final class TextUpdateRunnable
implements Runnable {

    public final byte kind;

    public final TeamFragment fragment;

    public final TextView textView;

    public TextUpdateRunnable(TeamFragment fragment, TextView textView, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        TextView textView = this.textView;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // A null view is skipped without error, so posting this before the view exists is
                // harmless.
                if (textView != null) {
                    textView.setText(fragment.getString(R.string.team_invite_code_sync_failed));
                }
                return;
            }
            default: {
                if (textView != null) {
                    textView.setText(fragment.getString(R.string.team_invite_code_sync_failed));
                }
                return;
            }
        }
    }
}
