/*
 * A failed team invite QR request (0: the server's message, 1: an exception): clears the busy
 * flag, remembers a wrong team password so the next try asks for it again, and shows why.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.util.concurrent.ExecutorService;

/**
 * Runs the outcome of a failed invite request. With kind 0, error is the server's message; with
 * any other kind, error must be an Exception, whose message follows a default prefix.
 */
public final class InviteResultRunnable implements Runnable {
    public final TeamFragment owner;
    public final boolean[] inFlight;
    public final TextView statusView;
    public final boolean wrongPassword;
    public final Object error;
    public final boolean[] passwordError;
    public final Team session;
    public final ExecutorService executor;
    public final Runnable[] cancelTasks;
    public final boolean invalidInvite;
    public final Handler handler;
    public final byte kind;

    public InviteResultRunnable(TeamFragment owner, boolean[] inFlight, TextView statusView, boolean wrongPassword,
            Object error, boolean[] passwordError, Team session, ExecutorService executor, Runnable[] cancelTasks,
            boolean invalidInvite, Handler handler, byte kind) {
        this.owner = owner;
        this.inFlight = inFlight;
        this.statusView = statusView;
        this.wrongPassword = wrongPassword;
        this.error = error;
        this.passwordError = passwordError;
        this.session = session;
        this.executor = executor;
        this.cancelTasks = cancelTasks;
        this.invalidInvite = invalidInvite;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Clearing inFlight[0] lets a new request start; the array is shared with the code that
        // issued the request.
        inFlight[0] = false;
        // passwordError[0] mirrors this failure: a failure that is not a wrong password clears an
        // earlier true.
        passwordError[0] = wrongPassword;
        // Dropping the stored password makes the next attempt ask for it again.
        if (wrongPassword) session.setPassword(null);
        // With kind 0, String.valueOf turns a null error into "null". Otherwise the cast needs an
        // Exception; for example, a message "timeout" becomes the default failure text + ":
        // timeout".
        String message = kind == 0 ? String.valueOf(error)
                : owner.getString(R.string.team_qr_generate_failed_default) + ": " + ((Exception) error).getMessage();
        // The status text is chosen in order of priority: a wrong password first, then an invalid
        // invite, then the raw message.
        if (statusView != null) {
            statusView.setText(wrongPassword ? owner.getString(R.string.team_invite_password_error_text)
                    : invalidInvite ? owner.getString(R.string.team_invite_code_sync_failed) : message);
        }
        // The snackbar appears only while the fragment is added, and it shows the raw message even
        // when the status view shows the password text.
        if (owner.isAdded()) owner.showSnackbar(message);
    }
}
