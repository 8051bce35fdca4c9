/*
 * Runs one step of the team invite flow, and kind decides which step. The kind 0 step runs on the
 * UI side. It either prompts for the team password or starts generation by handing a kind 1
 * instance, built with the trimmed password, to the executor. The kind 1 step makes the blocking
 * invite request on the executor and posts every outcome back through handler: a QrCodeRunnable on
 * success, an InviteResultRunnable otherwise. The single-element arrays are flags and slots shared
 * by reference between these tasks, the dialogs and the fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.io.Serializable;

/**
 * Kind 0 checks the team password and asks for it when needed; kind 1 requests the invite QR code.
 */
public final class TeamInviteRunnable implements Runnable {
    /**
     * Set only by which constructor is used: 0 for the password check and prompt step, 1 for the
     * background request.
     */
    public final byte kind;
    public final TeamFragment owner;
    public final Team session;
    /**
     * Holds the boolean[] dialog-shown flag for kind 0 and the password String for kind 1; run
     * casts it back according to kind.
     */
    public final Serializable payload;
    public final android.os.Handler handler;
    /**
     * Shared busy flag: while inFlight[0] is true, a kind 0 run returns at once without prompting
     * or requesting.
     */
    public final boolean[] inFlight;
    public final TextView statusView;
    /**
     * Shared flag meaning the last attempt failed on the password; while it is set, kind 0 prompts
     * again even when a password is stored.
     */
    public final boolean[] passwordError;
    public final java.util.concurrent.ExecutorService executor;
    public final Runnable[] cancelTasks;
    public final Context context;
    public final InviteDialog dialog;
    public final long[] timestamps;
    public final ImageView qrView;
    public final Runnable[] timeoutTasks;

    public TeamInviteRunnable(TeamFragment owner, boolean[] inFlight, Team session, boolean[] passwordError, boolean[] payload, TextView statusView, Context context, java.util.concurrent.ExecutorService executor, Runnable[] cancelTasks, Runnable[] timeoutTasks, android.os.Handler handler, InviteDialog dialog, long[] timestamps, ImageView qrView) {
        this.kind = 0;
        this.owner = owner;
        this.inFlight = inFlight;
        this.session = session;
        this.passwordError = passwordError;
        this.payload = payload;
        this.statusView = statusView;
        this.context = context;
        this.executor = executor;
        this.cancelTasks = cancelTasks;
        this.timeoutTasks = timeoutTasks;
        this.handler = handler;
        this.dialog = dialog;
        this.timestamps = timestamps;
        this.qrView = qrView;
    }

    public TeamInviteRunnable(TeamFragment owner, Team session, String password, android.os.Handler handler, boolean[] inFlight, TextView statusView, boolean[] passwordError, java.util.concurrent.ExecutorService executor, Runnable[] cancelTasks, Context context, InviteDialog dialog, long[] timestamps, ImageView qrView, Runnable[] timeoutTasks) {
        this.kind = 1;
        this.owner = owner;
        this.session = session;
        this.payload = password;
        this.handler = handler;
        this.inFlight = inFlight;
        this.statusView = statusView;
        this.passwordError = passwordError;
        this.executor = executor;
        this.cancelTasks = cancelTasks;
        this.context = context;
        this.dialog = dialog;
        this.timestamps = timestamps;
        this.qrView = qrView;
        this.timeoutTasks = timeoutTasks;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                boolean[] firstDialogShown = (boolean[]) payload;
                if (inFlight[0]) return;
            
            // 检查内存中是否有密码
            String teamPassword = session.getPassword() != null ? session.getPassword().trim() : "";
            // A null password counts as empty, and a stored password made only of spaces also
            // trims to empty, so both lead to the prompt.
            if (teamPassword.isEmpty() || passwordError[0]) {
                // 密码为空或之前输错过，显示输入对话框
                if (firstDialogShown[0]) return;
                firstDialogShown[0] = true;
                
                if (statusView != null) {
                    statusView.setText(owner.getString(passwordError[0] ? 
                        R.string.team_invite_password_error_text : R.string.team_invite_password_required_text));
                }
                android.widget.EditText passwordInput = new android.widget.EditText(context);
                passwordInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordInput.setHint(owner.getString(R.string.team_invite_password_hint));
                passwordInput.setMaxLines(1);
                
                // Read once so the title and the message both follow the same error state.
                boolean wasError = passwordError[0];
                DialogBuilder builder = new DialogBuilder(context, R.style.ModernDialog);
                DialogParams params = (DialogParams) builder.params;
                params.title = owner.getString(wasError ? 
                            R.string.team_invite_password_error_title : R.string.team_invite_password_required_title);
                params.message = owner.getString(wasError ? 
                            R.string.team_invite_password_error_message : R.string.team_invite_password_required_message);
                builder.setView(passwordInput);
                // Confirm gets no listener here; DialogShowListener receives the input field,
                // session, executor and shared flags instead.
                builder.setPositiveButton(owner.getString(R.string.dialog_btn_confirm), null);
                builder.setNegativeButton(owner.getString(R.string.dialog_btn_cancel), new TeamPromptClickListener(owner, firstDialogShown, passwordError, statusView, (byte) 6));
                // This local dialog is only the password prompt; the field dialog is a separate
                // one that is passed on to the QR step.
                InviteDialog dialog = builder.create();
                
                // 设置自定义按钮点击行为
                dialog.setOnShowListener(new DialogShowListener(owner, dialog, passwordInput, session, executor, firstDialogShown, passwordError, cancelTasks));

                dialog.show();
                owner.styleDialogButtons(dialog);
            } else {
                // 已有密码，在后台生成邀请码
                inFlight[0] = true;
                if (statusView != null) {
                    statusView.setText(owner.getString(R.string.team_invite_generating));
                }
                // inFlight is already set at this point, so later kind 0 runs return early until
                // it is cleared. Any callback stored in timeoutTasks[0] is removed from handler so
                // it cannot fire while a new code is requested.
                Runnable pendingTask = timeoutTasks[0];
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                }
                // Passes the trimmed password rather than the raw one, and this.dialog rather than
                // the prompt dialog.
                executor.execute(new TeamInviteRunnable(owner, session, teamPassword, handler, inFlight, statusView, passwordError, executor, cancelTasks, context, this.dialog, timestamps, qrView, timeoutTasks));
                }
                break;
    }
            default: {
                String password = (String) payload;
                try {
                // 生成邀请码
                ParseManager parseManager = ParseManager.getInstance();
                // A blocking call made on the executor thread; any exception it throws is caught
                // below and reported like a failure.
                java.util.HashMap<String, Object> result = parseManager.generateTeamInviteQr(session.getTeamId(), password);
                
                // Only an explicit Boolean true under "success" counts; a missing key or a string
                // value goes to the failure branch.
                if (result != null && Boolean.TRUE.equals(result.get("success"))) {
                    String inviteToken = (String) result.get("inviteToken");
                    String expiresAt = (String) result.get("expiresAt");
                    Number expiresIn = (result.get("expiresIn") instanceof Number) ? (Number) result.get("expiresIn") : null;
                    // An ISO-8601 expiresAt takes priority. If it is absent, unparseable or not
                    // after the epoch, expiresIn seconds are used, defaulting to 300. Example: no
                    // expiresAt and expiresIn 120 gives now plus 120000 ms; with neither present
                    // it is now plus 300000 ms.
                    long expireAtMs = 0L;
                    if (expiresAt != null) {
                        try {
                            expireAtMs = java.time.Instant.parse(expiresAt).toEpochMilli();
                        } catch (Exception ignore) {
                        }
                    }
                    if (expireAtMs <= 0) {
                        long sec = expiresIn != null ? expiresIn.longValue() : 300;
                        expireAtMs = System.currentTimeMillis() + sec * 1000;
                    }

                    // 生成二维码（按屏幕密度确定尺寸）
                    float density = context.getResources().getDisplayMetrics().density;
                    // Converts 220 dp to pixels and truncates the result, e.g. a density of 2.75
                    // gives 605.
                    int size = (int) (220 * density);
                    // The encoded content is a fixed prefix followed by the invite token.
                    Bitmap qrBitmap = QrCodeGenerator.generate(size, "HXHAPP_TEAM_INVITE:" + inviteToken);

                    // 通过 handler 显示二维码
                    handler.post(new QrCodeRunnable(inFlight, dialog, timestamps, expireAtMs, qrView, qrBitmap, timeoutTasks, handler));
                } else {
                    String message = null;
                    // A present message key is used even when its value is null, in which case
                    // String.valueOf gives the text "null".
                    if (result != null && result.containsKey("message")) {
                        message = String.valueOf(result.get("message"));
                    } else {
                        message = owner.getString(R.string.team_qr_generate_failed_default);
                    }

                
                    // The failure text is classified by substring: wrongPassword when it contains
                    // a password-error phrase, invalidInvite when it contains the invite-code
                    // phrase. A single message can set both flags.
                    final boolean wrongPassword = message != null && (message.contains("团队密码错误") || message.contains("密码错误"));
                    final boolean invalidInvite = message != null && (message.contains("邀请码无效") || message.contains("邀请码"));
                    final String finalMessage = message;
                    // The InviteResultRunnable built with kind 0 receives the message text; the
                    // exception path below uses kind 1 and passes the exception itself.
                    handler.post(new InviteResultRunnable(owner, inFlight, statusView, wrongPassword, finalMessage, passwordError, session, executor, cancelTasks, invalidInvite, handler, (byte) 0));
                }
                } catch (Exception e) {
                    // A null exception message becomes empty, so both classification flags stay
                    // false.
                    String msg = e.getMessage() != null ? e.getMessage() : "";
                    final boolean wrongPassword = msg.contains("团队密码错误") || msg.contains("密码错误");
                    final boolean invalidInvite = msg.contains("邀请码无效") || msg.contains("邀请码");
                    final Exception captured = e;
                    handler.post(new InviteResultRunnable(owner, inFlight, statusView, wrongPassword, captured, passwordError, session, executor, cancelTasks, invalidInvite, handler, (byte) 1));
                }
                break;
    }
            }
    }
}
