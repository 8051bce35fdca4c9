/*
 * Runs one of four jobs, chosen by the action byte, with target and argument cast to whatever that
 * job needs. Action 0 sends a HEAD request to check a download link. It then either stores the
 * link on the AppUpdateManager and posts UI state 0, sends the user to a web page, or reports a
 * failure. Action 1 asks a Parse cloud function whether a newer version exists, copies the reply
 * onto the manager, and posts the callback dialog and possibly UI state 5. Action 2 builds and
 * shows the LAN-or-hotspot dialog, and any other action shows a barcode scan result. Actions 0 and
 * 1 block on network calls and hand UI work to runOnUiThread, while action 2 and the scan job
 * touch views directly and must run on the main thread.
 */
package unnamed;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseException;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class UpdateTask implements Runnable {
    /**
     * Picks the job: 0 checks a link, 1 checks for an update, 2 shows the connection dialog, and
     * any other value shows a scan result.
     */
    public final byte action;
    public final Object target;
    public final Object argument;
    /**
     * Its meaning depends on action: the manual-request flag for 0, the force-prompt flag for 1,
     * the same-Wi-Fi flag for 2, and for the scan job whether to show the engine-mismatch hint.
     */
    public final boolean interactive;

    /**
     * The types must match the action: an AppUpdateManager and a URL String for 0, an
     * AppUpdateManager and an UpdateCallback for 1, a SmartBarcodeScannerActivity and a ScanResult
     * for the default branch. A mismatch only shows up as a ClassCastException inside run.
     */
    public UpdateTask(byte action, Object target, Object argument, boolean interactive) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.interactive = interactive;
    }

    /**
     * Always builds the connection-dialog job, action 2, using interactive as the same-Wi-Fi flag
     * and serverIp as the argument.
     */
    public UpdateTask(EnhancedLanSyncActivity activity, boolean interactive, String ignoredSsid, String serverIp) {
        this.action = 2;
        this.target = activity;
        this.interactive = interactive;
        this.argument = serverIp;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Validate the download link with a HEAD request
                AppUpdateManager manager = (AppUpdateManager) target;
                String url = (String) argument;
                boolean manual = interactive;
                Context context = manager.context;
                // Starts as null so the finally block can tell whether openConnection2 returned a
                // connection that needs closing.
                HttpURLConnection conn = null;
                try {
                    // HEAD returns only the headers, so the status, type and length are known
                    // without downloading the file.
                    conn = manager.openConnection(0L, url, "HEAD");
                    int code = conn.getResponseCode();
                    String contentType = conn.getContentType();
                    long contentLength = conn.getContentLengthLong();

                    // Both 200 and 206 count as success. An HTML content type means the link leads
                    // to a page rather than the file, so the page is opened instead of a download
                    // starting.
                    if (code == 200 || code == 206) {
                        if (AppUpdateManager.isHtmlContentType(contentType)) {
                            manager.openSharePage(url, context.getString(R.string.util_update_resolver_html), manual);
                        } else {
                            // A missing length reads as -1, so only a positive value replaces the
                            // expected size. For example, 5242880 is stored, while -1 leaves the
                            // earlier value.
                            if (contentLength > 0) {
                                manager.expectedFileSize = contentLength;
                            }
                            // The URL is stored before state 0 is posted, so that runnable reads
                            // the link that was just checked.
                            manager.updateUrl = url;
                            manager.activity.runOnUiThread(new UiStateRunnable(manager, (byte) 0));
                        }
                    }
                    else if (AppUpdateManager.isRetryableError(code, url, contentType)) {
                        // Statuses that isRetryableError accepts for this URL and type fall back
                        // to opening the page, with a message saying a page visit is needed.
                        manager.openSharePage(url, context.getString(R.string.util_update_resolver_need_page), manual);
                    }
                    else {
                        // Any other status, such as 404, is reported with the code formatted into
                        // the message.
                        manager.onSourceFailed(context.getString(R.string.util_update_url_http_bad_fmt, Integer.valueOf(code)), manual);
                    }
                } catch (Exception e) {
                    Log.e("AppUpdateManager", "验证下载链接失败", e);
                    // Errors from openConnection2 or from reading the response end up here. A null
                    // getMessage is formatted as the text null, whereas the update-check branches
                    // substitute a fallback string.
                    manager.onSourceFailed(context.getString(R.string.util_update_connect_failed_fmt, e.getMessage()), manual);
                } finally {
                    // Disconnect is always attempted and its own errors are swallowed, so cleanup
                    // never replaces the result already reported.
                    if (conn != null) {
                        try { conn.disconnect(); } catch (Exception ignored) {}
                    }
                }
                return;
            }
            case 1: {
                // Ask the server whether a newer version is available
                AppUpdateManager manager = (AppUpdateManager) target;
                UpdateCallback callback = (UpdateCallback) argument;
                boolean forceManual = interactive;
                Activity activity = manager.activity;
                Context context = manager.context;
                ParseManager parseManager;
                try {
                    // The check needs an initialized ParseManager. A null or uninitialized
                    // instance is reported through the callback, and the job stops before any
                    // network call.
                    parseManager = ParseManager.getInstance();
                    if (parseManager == null || !parseManager.initialized) {
                        manager.notifyOnUiThread(context.getString(R.string.util_update_not_init), callback);
                        return;
                    }
                } catch (Exception e) {
                    Log.e("AppUpdateManager", "检查更新时发生错误", e);
                    manager.notifyOnUiThread(context.getString(R.string.util_update_check_failed_fmt, e.getMessage() == null ? context.getString(R.string.util_update_check_failed) : e.getMessage()), callback);
                    return;
                }
                try {
                    // A false answer stops the job with a no-network message. An exception from
                    // the probe is only logged, and the cloud call below still runs.
                    if (!parseManager.isNetworkAvailable(3000)) {
                        manager.notifyOnUiThread(context.getString(R.string.util_update_no_network), callback);
                        return;
                    }
                } catch (Exception e) {
                    // A failed reachability probe does not stop the update check
                    Log.w("AppUpdateManager", "更新服务器可达性探测失败", e);
                }
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // From API 28 the long version code is read through VersionCodeCompat, below
                    // that from the int field. Either way it is cast to int before being sent, so
                    // only the low 32 bits are kept.
                    int currentVersionCode = (int) (Build.VERSION.SDK_INT >= 28 ? VersionCodeCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode);
                    JSONObject params = new JSONObject();
                    params.put("currentVersionCode", currentVersionCode);
                    params.put("platform", "android");
                    // The reply becomes a HashMap, so every field below is looked up by key and
                    // may be absent.
                    HashMap map = AppUpdateManager.jsonToMap(AppUpdateManager.callParseFunction("checkAppUpdate", params));

                    boolean hasUpdate = false;
                    // hasUpdate may arrive as a Boolean or as text. Text goes through
                    // Boolean.parseBoolean, so "TRUE" counts while "1" does not, and a missing key
                    // means no update.
                    Object obj = map.get("hasUpdate");
                    if (obj != null) {
                        if (obj instanceof Boolean) {
                            hasUpdate = (Boolean) obj;
                        } else {
                            hasUpdate = Boolean.parseBoolean(obj.toString());
                        }
                    }

                    if (hasUpdate) {
                        // Every field is assigned on the manager before any runnable is posted, so
                        // the state 5 runnable, which receives the manager, sees the complete
                        // values.
                        manager.pendingMessage = AppUpdateManager.getStringOrDefault("versionName", "", map);
                        manager.versionCode = AppUpdateManager.getVersionCode(map);
                        manager.updateUrl = AppUpdateManager.getStringOrDefault("downloadUrl", "", map);
                        manager.backupUrl = AppUpdateManager.getStringOrDefault("backupUrl", "", map);
                        manager.downloadUrl = AppUpdateManager.getStringOrDefault("description", "", map);

                        Object forceObj = map.get("forceUpdate");
                        // forceUpdate follows the same rules as hasUpdate: a missing key gives
                        // false, and text is parsed with Boolean.parseBoolean.
                        manager.restartAfterInstall = (forceObj != null) && (forceObj instanceof Boolean ? (Boolean) forceObj : Boolean.parseBoolean(forceObj.toString()));

                        // The checksum key wins; the md5 key is read only when checksum is missing
                        // or empty.
                        manager.expectedChecksum = AppUpdateManager.getStringOrDefault("checksum", "", map);
                        if (manager.expectedChecksum.isEmpty()) {
                            manager.expectedChecksum = AppUpdateManager.getStringOrDefault("md5", "", map);
                        }
                        // The algorithm defaults to sha256 when the key is absent, then passes
                        // through normalizeChecksumAlgorithm.
                        manager.checksumAlgorithm = AppUpdateManager.normalizeChecksumAlgorithm(
                                AppUpdateManager.getStringOrDefault("checksumAlgorithm", "sha256", map));

                        manager.expectedFileSize = AppUpdateManager.getFileSize(map);
                        // User agent, cookie and referer are cleared, so values left over from an
                        // earlier link lookup are not carried into this release.
                        manager.userAgent = "";
                        manager.cookie = "";
                        manager.referer = "";

                        // prepareResume is called only after the new URL, checksum and expected
                        // size have been assigned.
                        manager.prepareResume();
                        AppUpdateManager.checkUrl(manager.updateUrl);
                        // The backup link is checked only when one was supplied; the main link is
                        // always checked.
                        if (manager.backupUrl != null && !manager.backupUrl.isEmpty()) {
                            AppUpdateManager.checkUrl(manager.backupUrl);
                        }
                        // Evaluated without using the results
                        manager.checksumAlgorithm.toUpperCase(Locale.US);
                        if (manager.cachedApkValid) {
                            File cachedApk = manager.cachedApk;
                            if (cachedApk != null) {
                                cachedApk.getAbsolutePath();
                            }
                        }
                        boolean allowDirect = manager.restartAfterInstall;

                        // The callback learns about the update before the optional prompt.
                        // allowDirect is true only for a forced update.
                        activity.runOnUiThread(new UpdateDialogRunnable(callback, allowDirect));

                        // The prompt appears for a forced update, for a manual check, or when
                        // shouldPromptUpdate allows it for this version code. The prompt time is
                        // recorded before state 5 is posted.
                        if (manager.restartAfterInstall || forceManual || manager.shouldPromptUpdate(manager.versionCode)) {
                            manager.recordPromptTime(manager.versionCode);
                            activity.runOnUiThread(new UiStateRunnable(manager, (byte) 5));
                        }
                    } else {
                        // With no update, the callback is told through the single-argument
                        // UpdateDialogRunnable, and the manager's fields stay untouched.
                        activity.runOnUiThread(new UpdateDialogRunnable(callback));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppUpdateManager", "获取应用版本信息失败", e);
                    // Failing to read this app's own package info is reported with a fixed message
                    // and no exception text.
                    manager.notifyOnUiThread(context.getString(R.string.util_update_version_fetch_failed), callback);
                } catch (ParseException e) {
                    Log.e("AppUpdateManager", "检查更新失败", e);
                    manager.notifyOnUiThread(context.getString(R.string.util_update_check_failed_fmt, e.getMessage() == null ? context.getString(R.string.util_update_check_failed) : e.getMessage()), callback);
                } catch (Exception e) {
                    Log.e("AppUpdateManager", "检查更新时发生错误", e);
                    manager.notifyOnUiThread(context.getString(R.string.util_update_check_failed_fmt, e.getMessage() == null ? context.getString(R.string.util_update_check_failed) : e.getMessage()), callback);
                }
                return;
            }
            case 2: {
                // Let the user choose between a LAN connection and hotspot mode
                EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
                boolean connectedToSame = interactive;
                String serverIp = (String) argument;
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_connection_method, null);
                DialogBuilder builder = new DialogBuilder(activity, R.style.ModernDialog);
                builder.setView(dialogView);
                ((DialogParams) builder.params).cancelable = false;

                TextView tvDetectionResult = dialogView.findViewById(R.id.tv_detection_result);
                TextView tvCurrentWifi = dialogView.findViewById(R.id.tv_current_wifi);
                TextView tvServerIp = dialogView.findViewById(R.id.tv_server_ip);
                TextView tvRecommendation = dialogView.findViewById(R.id.tv_recommendation);
                CardView statusCard = dialogView.findViewById(R.id.status_card);
                View layoutRecommendation = dialogView.findViewById(R.id.recommendation_layout);
                Button btnPrimaryAction = dialogView.findViewById(R.id.btn_lan_connect);
                Button btnSecondaryAction = dialogView.findViewById(R.id.btn_hotspot_mode);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

                // The dialog is created before the listeners are attached, so each listener can be
                // handed this instance.
                Dialog dialog = builder.create();
                String currentWifi = activity.getCurrentSsid();
                // Same network: LAN connect is the primary button, hotspot mode the secondary one,
                // and the status card uses the success colour.
                if (connectedToSame) {
                    tvDetectionResult.setText(activity.getString(R.string.elan_detect_same_wifi));
                    tvCurrentWifi.setText(currentWifi);
                    tvServerIp.setText(serverIp);
                    tvRecommendation.setText(activity.getString(R.string.elan_detect_lan_recommended));
                    statusCard.setCardBackgroundColor(activity.getColor(R.color.success_soft));
                    layoutRecommendation.setVisibility(View.VISIBLE);
                    btnPrimaryAction.setText(activity.getString(R.string.elan_btn_lan_direct));
                    // The trailing byte selects the listener's variant: 0 for the direct LAN
                    // button, 1 for the forced-LAN button below.
                    btnPrimaryAction.setOnClickListener(new LanConnectClickListener(activity, dialog, serverIp, (byte) 0));
                    btnSecondaryAction.setText(activity.getString(R.string.elan_btn_hotspot_mode));
                    btnSecondaryAction.setVisibility(View.VISIBLE);
                    btnSecondaryAction.setOnClickListener(new HotspotClickListener(activity, dialog, (byte) 0));
                } else {
                    // Different network: hotspot becomes the primary action, and the server field
                    // shows activity.ssid or an unknown label.
                    tvDetectionResult.setText(activity.getString(R.string.elan_detect_need_hotspot));
                    tvDetectionResult.setTextColor(activity.getColor(R.color.feedback_warning));
                    tvCurrentWifi.setText(currentWifi);
                    tvServerIp.setText(activity.ssid != null ? activity.ssid : activity.getString(R.string.exp_unknown));
                    tvRecommendation.setText(activity.getString(R.string.elan_detect_connect_first));
                    statusCard.setCardBackgroundColor(activity.getColor(R.color.warning_soft));
                    layoutRecommendation.setVisibility(View.VISIBLE);
                    btnPrimaryAction.setText(activity.getString(R.string.elan_btn_go_hotspot));
                    btnPrimaryAction.setOnClickListener(new HotspotClickListener(activity, dialog, (byte) 1));
                    // Forcing LAN is offered only when a non-empty server IP is known; otherwise
                    // the secondary button is removed from the layout.
                    if (serverIp != null && !serverIp.isEmpty()) {
                        btnSecondaryAction.setText(activity.getString(R.string.elan_btn_force_lan));
                        btnSecondaryAction.setVisibility(View.VISIBLE);
                        btnSecondaryAction.setOnClickListener(new LanConnectClickListener(activity, dialog, serverIp, (byte) 1));
                    } else {
                        btnSecondaryAction.setVisibility(View.GONE);
                    }
                }
                // Cancel reuses HotspotClickListener as variant 2 in both cases.
                btnCancel.setOnClickListener(new HotspotClickListener(activity, dialog, (byte) 2));
                DialogHelper.applyStyle(dialog);
                dialog.show();
                return;
            }
            default: {
                // Show the scan result unless one is already displayed
                SmartBarcodeScannerActivity scanner = (SmartBarcodeScannerActivity) target;
                ScanResult finalResult = (ScanResult) argument;
                // resultShown stops a later result from replacing one already on screen; when it
                // is set, the job does nothing.
                if (!scanner.resultShown) {
                    scanner.showResult(finalResult, 0);
                    if (interactive) {
                        // The mismatch hint is set only after a result was actually shown.
                        scanner.hintView.setText(scanner.getString(R.string.barcode_scan_engine_mismatch));
                    }
                }
            }
        }
    }
}
