/*
 * One DialogInterface.OnClickListener serves fourteen different dialog buttons and list choices.
 * It picks its behaviour from kind and reads its context from target and payload, whose runtime
 * types depend on kind. Each branch casts both objects to the types it expects, so a handler built
 * with the wrong pairing fails with ClassCastException at click time, not at construction. Most
 * branches either start follow-up work (opening a browser, queueing tasks, starting a server
 * thread) or build a second dialog whose buttons are wired to further listeners. Kind 6 instead
 * releases a thread waiting on a CountDownLatch, and any kind outside 0 to 12 cancels a
 * TeamFragment sync.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.nsd.NsdServiceInfo;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Receiver of the action, typed per kind: for example AppUpdateManager for 0, LanSyncActivity
     * for 4 and 5, and an AtomicBoolean for 6.
     */
    public final Object target;
    /**
     * Extra data for the action, typed per kind: for example a URL string for 0, a one-element int
     * array for 3, a JSONArray for 8 and a String array of payment methods for 11.
     */
    public final Object payload;
    /**
     * Branch selector for onClick; values 0 to 12 have their own cases, and every other value
     * falls to the TeamFragment sync-cancel branch.
     */
    public final byte kind;

    public DialogClickHandler(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // kind selects which dialog action this listener performs
        switch (this.kind) {
            // Opens the payload as a URI with ACTION_VIEW. If startActivity throws, for example
            // when no app handles the URI, the message goes to showError instead of escaping the
            // click.
            case 0: {
                AppUpdateManager rebootAction = (AppUpdateManager) this.target;
                String heartbeatAction = (String) this.payload;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(heartbeatAction));
                    rebootAction.activity.startActivity(intent);
                } catch (Exception error) {
                    rebootAction.showError(rebootAction.context.getString(R.string.util_update_browser_failed_fmt, error.getMessage()));
                }
                return;
            }
            // Queues a SyncTask2 on TaskExecutor2 with the layout payload and the activity's
            // teamId; the team id is read at click time, not when this handler was built.
            case 1: {
                AuthenticatorActivity teamId = (AuthenticatorActivity) this.target;
                ColumnSpanLayout collectVisualLines = (ColumnSpanLayout) this.payload;
                int defaultMode = AuthenticatorActivity.DEFAULT_MODE;
                String teamIdValue = teamId.teamId;
                Runnable local = new SyncTask2(teamId, teamIdValue, collectVisualLines, (byte)3);
                TaskExecutor2.getInstance().execute(local);
                return;
            }
            // Wraps the session manager and config source in a SessionAction and hands it to
            // BackgroundExecutors.executor, together with a MultiTypeAdapter bound to the same
            // manager; the click itself only queues the work.
            case 2: {
                SessionManager2 sessionManager = (SessionManager2) this.target;
                ConfigSource parseOptionalAliasRef = (ConfigSource) this.payload;
                SessionAction action = new SessionAction(sessionManager, parseOptionalAliasRef, (byte)4);
                BackgroundExecutors.executor.execute(new BackgroundTask(action, new MultiTypeAdapter(sessionManager, (byte)3), (byte)3));
                return;
            }
            case 3: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The payload is a one-element int array, so the value the list dialog last stored
                // there is read now; for example, if it holds 2, selectedIndex becomes 2 before
                // refreshUi(true) runs.
                homeFragment.selectedIndex = ((int[]) this.payload)[0];
                homeFragment.refreshUi(true);
                int selectedIndex = homeFragment.selectedIndex;
                // A fragment without a context gets only the UI refresh; the follow-up
                // ActionRunnable3 is posted only while a context is available.
                if (homeFragment.getContext() != null) {
                    Context context = homeFragment.getContext();
                    TaskExecutor2.getInstance().post(new ActionRunnable3(homeFragment, context, selectedIndex, (byte)3));
                }
                return;
            }
            case 4: {
                LanSyncActivity unregisterServiceAndRefreshList = (LanSyncActivity) this.target;
                NsdServiceInfo view = (NsdServiceInfo) this.payload;
                SecureRandom secureRandom = LanSyncActivity.secureRandom;
                InetAddress host = view.getHost();
                // Without a resolved host there is nothing to connect to, so the user is asked to
                // retry and no password dialog opens.
                if (host == null) {
                    SnackbarHelper.showShort(unregisterServiceAndRefreshList, "无法解析设备地址，请重试");
                    return;
                }

                // Prefers the deviceName TXT attribute, decoded from its bytes with the platform
                // default charset, and falls back to the advertised service name.
                String name = view.getAttributes().containsKey("deviceName")
                        ? new String((byte[])view.getAttributes().get("deviceName"))
                        : view.getServiceName();

                EditText password = new EditText(unregisterServiceAndRefreshList);
                password.setInputType(145);
                password.setHint("请输入对方设备的配对密码");
                DialogBuilder builder = new DialogBuilder(unregisterServiceAndRefreshList);
                DialogParams params = (DialogParams) builder.params;
                params.title = "输入配对密码";
                params.message = "请输入服务端设备 '" + name + "' 的配对密码，数据将使用 AES-GCM 加密传输。";
                builder.setView((View)password);
                // The connect listener receives the EditText itself, so it reads whatever was
                // typed when the button is pressed, along with the resolved host and display name.
                builder.setPositiveButton("连接", (DialogInterface.OnClickListener) new ConnectClickListener(
                        unregisterServiceAndRefreshList, password, view, host, name, (byte) 0));
                builder.setNegativeButton("取消", null);
                builder.show();
                return;
            }
            case 5: {
                LanSyncActivity serviceInfoToEndpoint = (LanSyncActivity) this.target;
                EditText text = (EditText) this.payload;
                SecureRandom secureRandom = LanSyncActivity.secureRandom;
                Editable editable = text.getText();
                // A null Editable counts as an empty password, which then fails the length check
                // below.
                String pairingPassword = editable != null ? InputTextHelper.readText(text) : "";
                // Passwords shorter than 6 characters are rejected. The start-server button is
                // re-enabled so the user can try again, and no thread starts.
                if (pairingPassword.length() < 6) {
                    SnackbarHelper.showShort(serviceInfoToEndpoint, "配对密码至少 6 位");
                    serviceInfoToEndpoint.startServerButton.setEnabled(true);
                    return;
                }

                // The accepted password and a fresh ServiceRegistrationListener are stored before the
                // thread starts, so both are visible to the server thread from its first step.
                serviceInfoToEndpoint.lastStatus = pairingPassword;
                serviceInfoToEndpoint.registrationListener = new ServiceRegistrationListener(serviceInfoToEndpoint);
                Runnable serverTask = new ServerRunnable(serviceInfoToEndpoint, (byte)2);
                serviceInfoToEndpoint.serverThread = new Thread(serverTask);
                serviceInfoToEndpoint.serverThread.start();
                return;
            }
            // Sets the flag before counting down, so a thread released from await on the latch
            // reads true once it wakes.
            case 6: {
                ((AtomicBoolean) this.target).set(true);
                ((CountDownLatch) this.payload).countDown();
                return;
            }
            case 7: {
                UrlInputContext inputContext = (UrlInputContext) this.target;
                String fetcher = ((EditText) this.payload).getText().toString();
                MainActivityWithNav launcher = (MainActivityWithNav) inputContext.activity;
                int defaultFlag = MainActivityWithNav.DEFAULT_FLAG;
                try {
                    ParsedUrl parsedUrl = null;
                    // An IllegalArgumentException from parsing is swallowed here, so a parse
                    // failure and a null build result both take the same path below.
                    try {
                        UrlParser parser = new UrlParser((byte) 0);
                        parser.parse(null, fetcher);
                        parsedUrl = parser.build();
                    } catch (IllegalArgumentException error) {
                        // malformed input leaves parsedUrl null
                    }

                    // Bad input raises IllegalArgumentException, which the outer catch only
                    // prints, so downloadCommodityFile is never called for an invalid URL.
                    if (parsedUrl == null) {
                        throw new IllegalArgumentException("Invalid URL: " + fetcher);
                    }

                    // downloadCommodityFile takes no argument, so this field is how the parsed URL
                    // reaches it and must be set first.
                    launcher.downloadUrl = parsedUrl.url;
                    launcher.downloadCommodityFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                MemberManagementActivity syncSessionStatus = (MemberManagementActivity) this.target;
                JSONArray requests = (JSONArray) this.payload;
                int defaultCode = MemberManagementActivity.defaultCode;
                // which is the tapped row and indexes the request array directly. optJSONObject
                // returns null for an out-of-range index or a non-object entry, and the click then
                // does nothing.
                JSONObject removedImportSnapshotMembers = requests.optJSONObject(which);
                if (removedImportSnapshotMembers != null) {
                    JSONObject member = removedImportSnapshotMembers;
                    // Missing fields fall back to the unknown-member string or to empty strings,
                    // and both device ids pass through maskDeviceId before display.
                    String finish = syncSessionStatus.getString(
                            R.string.ui_member_rebind_review_msg,
                            member.optString(
                                    "memberName",
                                    syncSessionStatus.getString(R.string.ui_member_unknown)
                            ),
                            syncSessionStatus.maskDeviceId(member.optString("oldDeviceId", "")),
                            syncSessionStatus.maskDeviceId(member.optString("newDeviceId", "")),
                            member.optString("requestId", "")
                    );
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(syncSessionStatus, 0);
                    dialogBuilder.setTitle((int) R.string.ui_member_rebind_review_title);
                    ((DialogParams) dialogBuilder.params).message = finish;
                    // Approve and reject each get a MemberDialogListener for the same request,
                    // told apart by kind 0 and kind 1.
                    dialogBuilder.setPositiveButton((int) R.string.ui_approve,
                            (DialogInterface.OnClickListener) (new MemberDialogListener(syncSessionStatus, member, (byte) 0)));
                    dialogBuilder.setNegativeButton(R.string.ui_reject,
                            (DialogInterface.OnClickListener) (new MemberDialogListener(syncSessionStatus, member, (byte) 1)));
                    dialogBuilder.setNeutralButton(R.string.ui_back, null);
                    dialogBuilder.show();
                    return;
                }

                return;
            }
            case 9: {
                int defaultCode = MemberManagementActivity.defaultCode;
                ((MemberManagementActivity)this.target).withSession(
                        new SessionAction(
                                (MemberManagementActivity)this.target,
                                new InviteAction((InviteDialog)this.payload, (byte)1),
                                (byte)26
                        ),
                        null
                );
                return;
            }
            case 10: {
                MemberManagementActivity syncSessionToUi = (MemberManagementActivity) this.target;
                ArrayList buildConfigLine = (ArrayList) this.payload;
                int defaultCode = MemberManagementActivity.defaultCode;
                // The choice list is dismissed before the confirmation opens. which then indexes
                // the member list, and ArrayList.get throws if it is out of range.
                dialog.dismiss();
                JSONObject configSelector = (JSONObject)buildConfigLine.get(which);
                String configName = syncSessionToUi.memberDisplayName(configSelector);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(syncSessionToUi, 0);
                alertDialogBuilder.setTitle(R.string.team_transfer_confirm_title);
                ((DialogParams)alertDialogBuilder.params).message = syncSessionToUi.getString(R.string.team_transfer_confirm_message_fmt, configName);
                // The transfer runs only from the confirmation's positive button, through
                // MemberDialogListener kind 2; the cancel button has no listener.
                alertDialogBuilder.setPositiveButton(R.string.team_transfer_confirm_btn,
                        (DialogInterface.OnClickListener)(new MemberDialogListener(syncSessionToUi, configSelector, (byte)2)));
                alertDialogBuilder.setNegativeButton(R.string.ui_cancel, null);
                alertDialogBuilder.show();
                return;
            }
            case 11: {
                PriceQueryFragment view = (PriceQueryFragment) this.target;
                String[] methods = (String[]) this.payload;

                // The last entry of methods stands for split payment. For example, with four
                // entries, which == 3 opens the split dialog and 0 to 2 pick a single method.
                if (which == methods.length - 1) {
                    // Splitting needs items in the cart; with an empty cart only an error is
                    // shown.
                    if (view.cartItems.isEmpty()) {
                        SnackbarHelper2.showError(view.getView(), view.getString(R.string.check_split_need_items));
                        return;
                    }

                    View dialogView = view.getLayoutInflater().inflate(R.layout.check_dialog_retail_split_payment, null);
                    LinearLayout container = dialogView.findViewById(R.id.check_layout_split_payment_lines);
                    TextView tvTotal = dialogView.findViewById(R.id.check_tv_split_total_amount);
                    TextView tvCurrent = dialogView.findViewById(R.id.check_tv_split_current_amount);
                    MaterialButton btnAdd = dialogView.findViewById(R.id.check_btn_add_payment_line);

                    double total = view.calculateTotal();
                    tvTotal.setText(view.getString(R.string.check_split_receivable, view.priceFormat.format(total)));

                    // Edits work on the list from copyPaymentLines. An empty list is seeded with
                    // one line for the default method carrying the whole total, so the dialog
                    // never opens without lines.
                    ArrayList lines = view.copyPaymentLines();
                    if (lines.isEmpty()) {
                        lines.add(new PaymentLine(view.defaultPaymentMethod, total));
                    }

                    // One refresher is shared by every line row and by the add button; running it
                    // once after the rows are added fills in the current amount before the dialog
                    // shows.
                    CallbackRunnable refresher = new CallbackRunnable(view, container, tvCurrent, total);
                    for (Iterator iterator = lines.iterator(); iterator.hasNext(); ) {
                        PaymentLine line = (PaymentLine) iterator.next();
                        PaymentLine lineCopy = line;
                        view.addPaymentLine(container, lineCopy, refresher);
                    }
                    refresher.run();

                    // All three buttons are created with null listeners. The show listener
                    // registered below receives the dialog, its line container and the total.
                    AlertDialog splitDialog = new AlertDialog.Builder(view.requireContext(), R.style.check_CustomAlertDialog)
                            .setTitle(view.getString(R.string.check_split_config_title))
                            .setView(dialogView)
                            .setPositiveButton(view.getString(R.string.check_action_apply), null)
                            .setNegativeButton(view.getString(R.string.check_settings_cancel), null)
                            .setNeutralButton(view.getString(R.string.check_split_restore_single), null)
                            .create();

                    btnAdd.setOnClickListener((View.OnClickListener) new ActionClickListener2(view, container, refresher, (byte) 2));
                    splitDialog.setOnShowListener(new DialogShowListener(total, view, splitDialog, container));
                    splitDialog.show();
                } else {
                    // Choosing a single method replaces every payment line with one line for that
                    // method carrying the full total, then refreshes the summary text and the
                    // payment button.
                    view.defaultPaymentMethod = methods[which];
                    ArrayList lines = view.paymentLines;
                    lines.clear();
                    lines.add(new PaymentLine(view.defaultPaymentMethod, view.calculateTotal()));
                    view.splitPaymentSummary.setText(view.getString(R.string.check_price_single_payment_summary, view.defaultPaymentMethod, view.priceFormat.format(view.calculateTotal())));
                    view.updatePaymentButtonText();
                }
                return;
            }
            case 12: {
                ActionClickListener3 str = (ActionClickListener3) this.target;
                TextView cacheSizeView = (TextView) this.payload;
                SettingsActivity settingsActivity = (SettingsActivity) str.target;
                AppUpdateManager updateManager = settingsActivity.cacheManager;

                // stats[0] counts deleted files and stats[1] sums their sizes in bytes.
                long[] stats = new long[2];

                try {
                    File[] cachedFiles = updateManager.listCachedFiles();

                    for (File f : cachedFiles) {
                        // The length is read before delete, because a deleted file reports length
                        // 0. For example, deleting files of 1000 and 500 bytes leaves stats at 2
                        // and 1500.
                        long size = f.length();
                        if (f.delete()) {
                            ++stats[0];
                            stats[1] += size;
                            f.getName();
                        }
                    }
                } catch (Exception e) {
                    // A failure stops the loop but is only logged; the toast below still reports
                    // whatever was deleted before it.
                    Log.e("AppUpdateManager", "清理更新缓存失败", (Throwable) e);
                }

                // The displayed cache size is recomputed from getCacheSize after deletion, not
                // derived from stats.
                cacheSizeView.setText(settingsActivity.getString(R.string.settings_cache_size,
                        SettingsActivity.formatSize(settingsActivity.cacheManager.getCacheSize())));
                Toast.makeText((Context) settingsActivity,
                        (CharSequence) (settingsActivity.getString(
                                R.string.settings_cache_cleared,
                                Long.valueOf(stats[0]),
                                SettingsActivity.formatSize(stats[1])
                        )),
                        0).show();
                return;
            }
            default: {
                // Every kind outside 0 to 12 ends here. Cancellation is only requested from the
                // sync manager with a user-cancel reason; the button and toast state that the
                // request was made.
                TeamFragment cancel = (TeamFragment) this.target;
                ParseSyncManager teamId = (ParseSyncManager) this.payload;
                teamId.requestCancel(cancel.getString(R.string.team_user_cancel_sync));
                cancel.updateSyncButton(6, cancel.getString(R.string.team_sync_cancel_requested));
                cancel.toastHelper.showShort(cancel.getContext(), cancel.getString(R.string.team_sync_cancel_toast));
                return;
            }
        }
    }
}
