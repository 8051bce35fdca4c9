/*
 * Click handler whose action byte picks one of four behaviours and casts the four generic fields
 * to the types that behaviour needs. Actions 0 and 1 read a password and a port, then try to start
 * a web server on up to ten consecutive ports. On success they store the running server on the
 * owning activity or fragment and run a callback. Action 2 removes a payment row while keeping at
 * least one, and any other action collects an admin password and queues a background team
 * cancellation.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.R;

import java.io.IOException;

/**
 * 通用点击监听器
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own branches, and every other value
     * falls through to the team-cancellation default.
     */
    public final byte action;
    /**
     * The owner that results are written to: a DataBackupActivity for action 0, a
     * PriceQueryFragment for actions 1 and 2, and a TeamFragment otherwise; a mismatched type
     * throws ClassCastException on click.
     */
    public final Object target;
    /**
     * The password EditText for actions 0, 1 and the default, or the LinearLayout holding payment
     * rows for action 2.
     */
    public final View view;
    /**
     * The port EditText for actions 0 and 1, the row view to remove for action 2, and the
     * InviteDialog to dismiss otherwise.
     */
    public final KeyEvent.Callback callback;
    /**
     * The callback run after success for actions 0 to 2 (DeferredUiUpdate or PaymentLineCallback),
     * or the team id String for the default action.
     */
    public final Object extra;

    public ClickActionListener(Object target, View view, KeyEvent.Callback callback, Object extra, byte action) {
        this.action = action;
        this.target = target;
        this.view = view;
        this.callback = callback;
        this.extra = extra;
    }

    /** The stocktake screen's buttons: 0 and 3 save, 2 scans, 1 and 4 open the calculator. */
    public ClickActionListener(BarcodeCheckFragment target, byte action) {
        this(target, null, null, null, action);
    }

    @Override
    public final void onClick(View clicked) {
        if (this.target instanceof BarcodeCheckFragment) {
            BarcodeCheckFragment fragment = (BarcodeCheckFragment) this.target;
            if (this.action == 2) {
                fragment.launchScanner();
            } else if (this.action == 1 || this.action == 4) {
                fragment.openCalculator();
            } else {
                fragment.submitRecord();
            }
            return;
        }
        switch(this.action) {
            case 0: {
                DataBackupActivity activity = (DataBackupActivity) this.target;
                EditText passwordInput = (EditText) this.view;
                EditText portInput = (EditText) this.callback;
                DeferredUiUpdate onStarted = (DeferredUiUpdate) this.extra;
                String password = EditTextUtils.getText(passwordInput);
                if (TextUtils.isEmpty(password)) {
                    // 未填写密码时自动生成
                    password = WebServer.generatePassword();
                    // The generated password is written back into the field so the user can see
                    // it, and the same value is passed to the server below.
                    passwordInput.setText(password);
                    SnackbarHelper.showShort(activity, activity.getString(R.string.webserver_pwd_auto_generated));
                }
                // 8080 survives only when parsing fails, e.g. for an empty or non-numeric field; a
                // parsed value replaces it even if out of range and is then rejected by the check
                // below.
                int basePort = 8080;
                try {
                    basePort = Integer.parseInt(portInput.getText().toString().trim());
                } catch (NumberFormatException ignored) {
                    // 端口无法解析时使用默认端口
                }
                // The range test runs before the running check, so an invalid port is reported
                // even when a server is already up.
                if (basePort >= 1024 && basePort <= 65535) {
                    if (!activity.running) {
                        // 从指定端口起最多尝试 10 个连续端口
                        int attempt = 0;
                        // Each iteration tries basePort + attempt; for basePort 65530 only 65530
                        // to 65535 are tried (six attempts), because the bound check breaks out
                        // once the port would pass 65535.
                        while (attempt < 10) {
                            int port = basePort + attempt;
                            if (port > 65535) {
                                break;
                            }
                            try {
                                WebServer server = new WebServer(activity, port, password);
                                // The activity's fields are updated only after start(false)
                                // returns without an IOException, so a failed port leaves
                                // backupTask, pendingCount and running untouched.
                                server.start(false);
                                activity.backupTask = server;
                                activity.pendingCount = port;
                                activity.running = true;
                                String ip = IpAddressUtils.getLocalIpAddress(activity);
                                StringBuilder builder = new StringBuilder().append("http://");
                                if (TextUtils.isEmpty(ip)) {
                                    ip = activity.getString(R.string.webserver_ip_local_placeholder);
                                }
                                SnackbarHelper.show2(activity,
                                        activity.getString(R.string.webserver_started_fmt,
                                        builder.append(ip).append(":").append(port).toString()), false, 2);
                                // The follow-up runs only on success, and the immediate return
                                // skips the failure toast after the loop.
                                onStarted.run();
                                return;
                            } catch (IOException e) {
                                // A failed start is logged with its port, and the loop moves on to
                                // the next port instead of aborting.
                                Log.w("DataBackupActivity",
                                        "\u7aef\u53e3 " + port
                                        + " \u542f\u52a8\u5931\u8d25\uff0c\u5c1d\u8bd5\u4e0b\u4e00\u4e2a\u7aef\u53e3",
                                        e);
                                attempt++;
                            }
                        }
                        SnackbarHelper.showError(activity, activity.getString(R.string.webserver_start_failed));
                        return;
                    }
                    SnackbarHelper.show2(activity, activity.getString(R.string.webserver_already_running), false, 1);
                } else {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.webserver_port_range_invalid));
                }
                return;
            }
            case 1: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.target;
                EditText passwordInput = (EditText) this.view;
                EditText portInput = (EditText) this.callback;
                DeferredUiUpdate onStarted = (DeferredUiUpdate) this.extra;
                String password = EditTextUtils.getText(passwordInput);
                // Unlike action 0, an empty password is not generated here: the user must enter
                // one of at least six characters before any port work happens, and 8081 is the
                // fallback port. Messages show in the open dialog, over the screen behind it.
                if (TextUtils.isEmpty(password)) {
                    SnackbarHelper2.showWarning(passwordInput, fragment.getString(R.string.check_web_server_set_password_first));
                } else if (password.length() < 6) {
                    SnackbarHelper2.showWarning(passwordInput, fragment.getString(R.string.check_web_server_password_too_short));
                } else {
                    int basePort = 8081;
                    try {
                        basePort = Integer.parseInt(portInput.getText().toString().trim());
                    } catch (NumberFormatException ignored) {
                        // 端口无法解析时使用默认端口
                    }
                    if (basePort >= 1024 && basePort <= 65535) {
                        // Same ten-port retry as action 0, but the state is kept in the fragment's
                        // pendingTask, retryCount and isProcessing fields.
                        if (!fragment.isProcessing) {
                            // 从指定端口起最多尝试 10 个连续端口
                            int attempt = 0;
                            while (attempt < 10) {
                                int port = basePort + attempt;
                                if (port > 65535) {
                                    break;
                                }
                                try {
                                    RetailWebServer server = new RetailWebServer(fragment.requireContext(), port, password);
                                    server.start(false);
                                    fragment.pendingTask = server;
                                    fragment.retryCount = port;
                                    fragment.isProcessing = true;
                                    String ip = IpAddressUtils.getLocalIpAddress(fragment.requireContext());
                                    StringBuilder builder = new StringBuilder().append("http://");
                                    if (TextUtils.isEmpty(ip)) {
                                        ip = fragment.getString(R.string.check_web_server_local_ip);
                                    }
                                    Object[] formatArgs = {builder.append(ip).append(":").append(port).toString()};
                                    SnackbarHelper2.showSuccess(passwordInput, fragment.getString(R.string.check_web_server_started_url, formatArgs));
                                    onStarted.run();
                                    return;
                                } catch (IOException e) {
                                    Log.w("PriceQueryFragment",
                                            "\u6536\u94f6Web\u670d\u52a1\u7aef\u53e3 " + port
                                            + " \u542f\u52a8\u5931\u8d25\uff0c\u5c1d\u8bd5\u4e0b\u4e00\u4e2a\u7aef\u53e3",
                                            e);
                                    attempt++;
                                }
                            }
                            SnackbarHelper2.showError(passwordInput, fragment.getString(R.string.check_web_server_start_failed));
                            return;
                        }
                        SnackbarHelper2.showInfo(passwordInput, fragment.getString(R.string.check_web_server_already_running));
                    } else {
                        SnackbarHelper2.showWarning(passwordInput, fragment.getString(R.string.check_web_server_port_range));
                    }
                }
                return;
            }
            case 2: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.target;
                ViewGroup container = (LinearLayout) this.view;
                View row = (View) this.callback;
                PaymentLineCallback onRemoved = (PaymentLineCallback) this.extra;
                // 至少保留一种支付方式
                if (container.getChildCount() <= 1) {
                    SnackbarHelper2.showWarning(container, fragment.getString(R.string.check_split_keep_one_method));
                } else {
                    container.removeView(row);
                    // Runs after removeView, so the callback sees the container without the row.
                    onRemoved.run();
                }
                return;
            }
            default: {
                TeamFragment fragment = (TeamFragment) this.target;
                EditText passwordInput = (EditText) this.view;
                BaseDialog dialog = (InviteDialog) this.callback;
                String teamId = (String) this.extra;
                String adminPassword = EditTextUtils.getText(passwordInput);
                // An empty password marks the field with an error and keeps the dialog open for
                // another try.
                if (adminPassword.isEmpty()) {
                    passwordInput.setError(fragment.getString(R.string.team_admin_password_required));
                } else {
                    // The dialog is dismissed and progress is shown before the user id (the
                    // value held as teamId) and password are handed, as a SyncTask with kind 15
                    // (argument the user id, extra the password), to TeamFragment.runInBackground.
                    dialog.dismiss();
                    fragment.showProgress(fragment.getString(R.string.team_cancelling));
                    TeamFragment.runInBackground(new SyncTask(fragment, teamId, (Object) adminPassword, (byte) 15));
                }
                return;
            }
        }
    }
}
