/*
 * The LAN sync screen's controls: 0 copies the status line, 1 starts the server after asking for
 * a pairing password (or stops it), 2 starts or stops the device search, 3 leaves the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.example.hxhapp.LanSyncActivity;

/**
 * One listener class serves several buttons; the mode byte fixed at construction picks which
 * branch of onClick runs, and every branch acts on the held LanSyncActivity.
 */
public final class LanClickListener implements View.OnClickListener {
    public final LanSyncActivity activity;
    public final byte mode;

    public LanClickListener(LanSyncActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        LanSyncActivity a = activity;
        switch (mode) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null, and then nothing is copied and no snackbar
                // appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("status", a.statusText.getText()));
                    SnackbarHelper.showShort(a, "状态已复制");
                }
                return;
            }
            case 1: {
                // A running server is just stopped; only a stopped server opens the password
                // dialog.
                if (a.serverRunning.get()) {
                    a.stopServer();
                    return;
                }
                // The start button stays disabled while the dialog is open, so a second tap cannot
                // open another one; Cancel and the cancel listener re-enable it, while the
                // positive button hands the field to DialogClickHandler with kind 5 and does not
                // re-enable it here.
                a.startServerButton.setEnabled(false);
                EditText input = new EditText(a);
                // Combining TYPE_CLASS_TEXT with the password variation masks the typed
                // characters.
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                input.setHint("至少 6 位");
                new AlertDialog.Builder(a)
                        .setTitle("设置配对密码")
                        .setMessage("对方设备需输入相同密码才能同步，数据使用 AES-GCM 加密传输。")
                        .setView(input)
                        .setPositiveButton("开始", new DialogClickHandler(a, input, (byte) 5))
                        .setNegativeButton("取消", (d, w) -> a.startServerButton.setEnabled(true))
                        .setOnCancelListener(d -> a.startServerButton.setEnabled(true))
                        .show();
                return;
            }
            case 2:
                // discovering decides the toggle direction, so the same button both starts and
                // stops the search.
                if (a.discovering) {
                    a.stopDiscovery();
                } else {
                    a.startDiscovery();
                }
                return;
            // Any mode other than 0, 1 or 2 reaches the back action, not only mode 3.
            default:
                a.onBackPressed();
        }
    }
}
