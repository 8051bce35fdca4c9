/*
 * In mode 0, the task requests a member code, its expiry and an image for the fragment's current
 * team. It writes the code and the expiry in milliseconds into the caller's one-element arrays,
 * then posts a mode 1 copy of itself carrying the response fields. Failures post a SyncTask
 * instead: mode 18 when the response reports failure, mode 19 when an exception is caught. Mode 1
 * updates the views only while the dialog is still showing. Several fields change type between
 * modes, so each constructor fixes what they hold.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashMap;

/**
 * Mode 0 requests a member identity QR code in the background; mode 1 shows the result
 * in the dialog on the main thread.
 */
public final class TeamQrCodeTask implements Runnable {
    public final byte mode;
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final TextView label;
    /**
     * In mode 0, this is the code TextView, which becomes the label of the mode 1 task; in mode 1,
     * it is the display name.
     */
    public final Object extra;
    public final TeamMember codeResolver;
    /**
     * In mode 0, this is the String[] slot that receives the member code; in mode 1, it is the
     * member code itself.
     */
    public final Serializable text;
    public final ImageView qrImage;
    /**
     * In mode 0, this is the long[] slot that receives the expiry in epoch milliseconds; in mode
     * 1, it is the image data URL.
     */
    public final Serializable payload;
    public final Handler handler;
    /**
     * Only index 0 is read, in mode 1, as the task to re-post.
     */
    public final Runnable[] callbacks;

    public TeamQrCodeTask(TeamFragment fragment, Handler handler, TextView label, String[] text, long[] payload, InviteDialog dialog, TextView codeText, TeamMember codeResolver, ImageView qrImage, Runnable[] callbacks) {
        this.mode = 0;
        this.fragment = fragment;
        this.handler = handler;
        this.label = label;
        this.text = text;
        this.payload = payload;
        this.dialog = dialog;
        this.extra = codeText;
        this.codeResolver = codeResolver;
        this.qrImage = qrImage;
        this.callbacks = callbacks;
    }

    public TeamQrCodeTask(TeamFragment fragment, InviteDialog dialog, TextView label, String displayName, TeamMember codeResolver, String memberCode, ImageView qrImage, String imageDataUrl, Handler handler, Runnable[] callbacks) {
        this.mode = 1;
        this.fragment = fragment;
        this.dialog = dialog;
        this.label = label;
        this.extra = displayName;
        this.codeResolver = codeResolver;
        this.text = memberCode;
        this.qrImage = qrImage;
        this.payload = imageDataUrl;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Exception exc;
                TeamFragment owner = this.fragment;
                Handler mainHandler = this.handler;
                TextView messageView = this.label;
                String[] outCode = (String[]) this.text;
                long[] outExpiresAtMs = (long[]) this.payload;
                InviteDialog tempDialog = this.dialog;
                TextView textView = (TextView) this.extra;
                TeamMember self = this.codeResolver;
                ImageView imageView = this.qrImage;
                Runnable[] runnableArr = this.callbacks;
                try {
                    // Nothing here touches views directly: both outcomes reach them only through
                    // mainHandler.post.
                    HashMap<String, Object> response = ParseManager.getInstance().generateMemberIdentityQr(owner.currentTeamId);
                    // A null response, or a success value other than Boolean.TRUE, counts as
                    // failure. If the message key is present, its value is used even when null,
                    // and String.valueOf turns that null into "null".
                    if (response == null || !Boolean.TRUE.equals(response.get("success"))) {
                        String errMsg = (response == null || !response.containsKey("message")) ? owner.getString(R.string.team_qr_generate_failed_default) : String.valueOf(response.get("message"));
                        mainHandler.post(new SyncTask(owner, messageView, errMsg, (byte) 18));
                        return;
                    }
                    String memberCode = (String) response.get("memberCode");
                    String displayName = (String) response.get("displayName");
                    String imageDataUrl = (String) response.get("imageDataUrl");
                    String expiresAtIso = (String) response.get("expiresAt");
                    // A missing code becomes "", so outCode[0] never holds null on this path.
                    // displayName and imageDataUrl may stay null; mode 1 handles both. A
                    // non-String value makes the casts throw, which leads to the mode 19 SyncTask.
                    if (memberCode == null) {
                        memberCode = "";
                    }
                    outCode[0] = memberCode;
                    long expiresMillis = 0;
                    // An ISO-8601 instant is converted to epoch milliseconds. Empty, missing or
                    // unparsable values leave 0.
                    try {
                        if (!TextUtils.isEmpty(expiresAtIso)) {
                            expiresMillis = Instant.parse(expiresAtIso).toEpochMilli();
                        }
                    } catch (Exception e) {
                        expiresMillis = 0;
                    }
                    outExpiresAtMs[0] = expiresMillis;
                    // An exception from building or posting the mode 1 task ends the same way as
                    // one from the request: it is stored in exc and reported with SyncTask mode
                    // 19.
                    try {
                        mainHandler.post(new TeamQrCodeTask(owner, tempDialog, textView, displayName, self, memberCode, imageView, imageDataUrl, mainHandler, runnableArr));
                        return;
                    } catch (Exception e2) {
                        exc = e2;
                    }
                } catch (Exception e3) {
                    exc = e3;
                }
                // Reached only after one of the two catch blocks; both successful and failed
                // responses return earlier.
                mainHandler.post(new SyncTask(owner, messageView, exc, (byte) 19));
                return;
            }
            default: {
                TeamFragment owner = this.fragment;
                String displayName = (String) this.extra;
                String memberCode = (String) this.text;
                String imageDataUrl = (String) this.payload;
                // If the dialog closed while the request was running, this run does nothing at
                // all, and callbacks[0] is not re-posted either.
                if (this.dialog.isShowing()) {
                    if (this.label != null) {
                        // A null or empty display name falls back to
                        // FutureBridge.resolveMemberCode with the fragment's member DAO and the
                        // stored TeamMember. A null code is shown as "".
                        String name = TextUtils.isEmpty(displayName) ? FutureBridge.resolveMemberCode(owner.memberDao, this.codeResolver) : displayName;
                        String str = memberCode != null ? memberCode : "";
                        this.label.setText(owner.getString(R.string.team_member_code_label, name, str));
                    }
                    // Only strings starting with "data:image" are decoded. The text after the
                    // first comma is Base64-decoded with flags 0, and a string with no comma is
                    // skipped because indexOf returns -1.
                    if (this.qrImage != null && imageDataUrl != null && imageDataUrl.startsWith("data:image")) {
                        int comma = imageDataUrl.indexOf(44);
                        if (comma > 0) {
                            byte[] imageBytes = Base64.decode(imageDataUrl.substring(comma + 1), 0);
                            this.qrImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                        }
                    }
                    // Removing before posting leaves at most one queued copy of this runnable on
                    // the handler. An already pending copy is dropped and re-queued at the end.
                    Runnable refreshTask = this.callbacks[0];
                    this.handler.removeCallbacks(refreshTask);
                    this.handler.post(this.callbacks[0]);
                }
            }
        }
    }
}
