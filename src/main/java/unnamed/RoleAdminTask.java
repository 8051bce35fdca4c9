/*
 * Opens the team invite dialog (kind 4): team name and invite code, with the invite QR code that
 * TeamInviteRunnable fetches (asking for the team password when needed); the neutral button
 * fetches a fresh code, and closing the dialog stops the pending work.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RoleAdminTask implements Runnable {
    public final TeamFragment fragment;
    public final Team team;
    public final byte kind;

    public RoleAdminTask(TeamFragment fragment, Team team, byte kind) {
        this.fragment = fragment;
        this.team = team;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = fragment.getContext();
        // Returns without a dialog when the fragment has no context or is no longer added, since
        // inflating and showing need a live screen.
        if (context == null || !fragment.isAdded()) return;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_team_member_qr, null);
        ((TextView) view.findViewById(R.id.invite_team_name_text)).setText(team.getName());
        ((TextView) view.findViewById(R.id.invite_code_text)).setText(team.getInviteCode());
        ImageView qrView = view.findViewById(R.id.invite_qr_image);
        TextView statusView = view.findViewById(R.id.invite_qr_expiry_text);
        DialogBuilder builder = new DialogBuilder(context, R.style.ModernDialog);
        builder.setView(view);
        // The neutral button gets no listener here; its click handler is attached to the button
        // after show(), where it runs the fetch again.
        builder.setNeutralButton(fragment.getString(R.string.team_invite_refresh_qr), null);
        builder.setNegativeButton(fragment.getString(R.string.settings_close), new DismissListener3((byte) 6));
        InviteDialog dialog = builder.create();
        // A single-thread executor runs the fetches one after another, and the one-element arrays
        // are mutable slots shared between the fetch and the dismiss listener.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable[] timeoutTasks = new Runnable[1];
        Runnable[] cancelTasks = new Runnable[1];
        TeamInviteRunnable fetch = new TeamInviteRunnable(fragment, new boolean[1], team, new boolean[1], new boolean[1],
                statusView, context, executor, cancelTasks, timeoutTasks, handler, dialog, new long[1], qrView);
        // On dismiss the pending timeout task is taken off the main handler and shutdownNow
        // interrupts a running fetch, so no work outlives the dialog.
        dialog.setOnDismissListener((DialogInterface d) -> {
            if (timeoutTasks[0] != null) handler.removeCallbacks(timeoutTasks[0]);
            executor.shutdownNow();
        });
        dialog.show();
        fragment.styleDialogButtons(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> fetch.run());
        // The first fetch starts right after the dialog is shown, so the QR image and status text
        // are filled in place.
        fetch.run();
    }
}
