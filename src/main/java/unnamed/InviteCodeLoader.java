/* Loads a fresh member identity code for the code dialog on the executor (TeamQrCodeTask does the fetch and the display). */
package unnamed;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

/**
 * Carries everything TeamQrCodeTask needs. The array fields are passed by reference, so
 * TeamQrCodeTask and any other code holding the same arrays see each other's writes to them.
 */
public final class InviteCodeLoader implements Runnable {
    public final TeamFragment fragment;
    public final ExecutorService executor;
    public final Handler handler;
    public final TextView expiryText;
    public final String[] currentCode;
    public final long[] expiresAt;
    public final InviteDialog dialog;
    public final TextView codeText;
    public final TeamMember member;
    public final ImageView qrImage;
    public final Runnable[] afterLoad;

    public InviteCodeLoader(TeamFragment fragment, ExecutorService executor, Handler handler, TextView expiryText, String[] currentCode,
            long[] expiresAt, InviteDialog dialog, TextView codeText, TeamMember member, ImageView qrImage, Runnable[] afterLoad) {
        this.fragment = fragment;
        this.executor = executor;
        this.handler = handler;
        this.expiryText = expiryText;
        this.currentCode = currentCode;
        this.expiresAt = expiresAt;
        this.dialog = dialog;
        this.codeText = codeText;
        this.member = member;
        this.qrImage = qrImage;
        this.afterLoad = afterLoad;
    }

    @Override
    public void run() {
        // After shutdown an ExecutorService may reject new work by throwing, so a run that comes
        // after the screen's executor is shut down returns without scheduling anything.
        if (executor.isShutdown()) return;
        // Each run builds a new task object, so every run performs its own fetch and display.
        executor.execute(new TeamQrCodeTask(fragment, handler, expiryText, currentCode, expiresAt, dialog, codeText, member, qrImage, afterLoad));
    }
}
