/*
 * The web server screen's buttons: 0 starts or stops the server, 1 copies the address, 2 explains
 * the access password, 3 closes the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.WebServerActivity;

/**
 * Handles the four buttons of the web server screen by mode, working directly on the activity's
 * server, running flag, password field and address text. A successful start and a stop both end in
 * updateUi, so the screen follows the new running state.
 */
public final class WebServerClickListener implements View.OnClickListener {
    public final WebServerActivity activity;
    public final byte mode;

    public WebServerClickListener(WebServerActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        WebServerActivity a = activity;
        switch (mode) {
            case 0:
                // The running flag, not the server reference, decides between stop and start;
                // stopping clears both so the next click builds a fresh server.
                if (a.running) {
                    if (a.server != null) a.server.stop();
                    a.server = null;
                    a.running = false;
                    a.updateUi();
                    SnackbarHelper.showShort(a, a.getString(R.string.web_server_stopped));
                    return;
                }
                try {
                    WebServer server = new WebServer(a, a.port, a.passwordInput.getText().toString());
                    server.start(false);
                    a.server = server;
                    // The activity keeps the server's own password, which may differ from what was
                    // typed.
                    a.password = server.password;
                    // Compared with the trimmed input: when the server settled on another
                    // password, such as a generated one for a blank field, the field is
                    // overwritten and a notice shown.
                    if (!server.password.equals(a.passwordInput.getText().toString().trim())) {
                        a.passwordInput.setText(server.password);
                        SnackbarHelper.showShort(a, a.getString(R.string.webserver_pwd_auto_generated));
                    }
                    a.running = true;
                    a.updateUi();
                } catch (Exception e) {
                    // A failure while constructing or starting leaves server, running and the UI
                    // as they were and only shows an error snackbar.
                    SnackbarHelper.showError(a, a.getString(R.string.webserver_start_failed));
                }
                return;
            case 1: {
                // If no clipboard service is returned, the click does nothing and shows no
                // message.
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", a.serverUrlText.getText().toString()));
                    SnackbarHelper.showShort(a, a.getString(R.string.webserver_url_copied));
                }
                return;
            }
            case 2:
                // The help text is a fixed string, not a resource; the OK button only closes the
                // dialog.
                new AlertDialog.Builder(a)
                        .setMessage("浏览器访问时用户名任意，密码为此处设置的访问密码；留空则启动时自动生成。")
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            default:
                // Every mode other than 0, 1 and 2 finishes the activity.
                a.finish();
        }
    }
}
