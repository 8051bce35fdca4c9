/*
 * Handles the positive button of several unrelated dialogs with one
 * DialogInterface.OnClickListener: kind picks the branch, and target, data and extra are cast to
 * whatever types that branch expects. The branches start a Bluetooth GATT connection, store a sync
 * password and start client sync, submit member names, call the transferTeamAdmin cloud function,
 * edit a cart quantity, dismiss a product item, add a return rule, or copy an invite text. Nothing
 * is checked when the listener is built, so a kind paired with objects of the wrong types fails
 * with a ClassCastException only when the button is pressed.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.parse.ParseCloud;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ClickActionListener3 implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 6 each have their own case, and every other
     * value, negative ones included, runs the invite-copy default.
     */
    public final byte kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * The arguments come in the order target, extra, data, which differs from the field order.
     * Swapping extra and data here swaps which object each branch casts to which type.
     */
    public ClickActionListener3 (Object target, Object extra, Object data, byte kind) {
        this.kind   = kind;
        this.target = target;
        this.extra  = extra;
        this.data   = data;
    }
    /**
     * Fixes kind 1, the branch that reads the password from etPassword and then starts client sync
     * with rawQr.
     */
    public ClickActionListener3(EnhancedLanSyncActivity activity, EditText etPassword, String rawQr) {
        this.kind   = (byte) 1;
        this.target = activity;
        this.data   = etPassword;
        this.extra  = rawQr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch ((int) this.kind) {
            case 0: {
                EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) this.target;
                String string = (String) this.extra;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) this.data;
                SecureRandom secureRandom = EnhancedLanSyncActivity.SECURE_RANDOM;
                // The device name in the status comes from extra, while the device itself comes
                // from data.
                enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_st_connecting_device, string));
                BluetoothSyncManager syncManager = enhancedLanSyncActivity.nearbyManager;
                Context context = syncManager.activity;
                SessionManager2 listener = syncManager.listener;
                // Without Bluetooth permissions the branch reports the error to the listener and
                // stops before any scan, bond or connection call.
                if (!syncManager.hasBluetoothPermissions()) {
                    listener.onError(context.getString(R.string.sync_bt_missing_permission));
                    return;
                }
                // An active scan is stopped before connecting. The advertising flag is cleared
                // only when a scanner exists, so with a null leScanner it stays true.
                if (syncManager.advertising) {
                    if (!(syncManager.leScanner == null)) {
                        if (syncManager.hasBluetoothPermissions()) {
                            syncManager.leScanner.stopScan(syncManager.advertiseCallback);
                        }
                        syncManager.advertising = false;
                    }
                }
                // 12 is BluetoothDevice.BOND_BONDED
                if (bluetoothDevice.getBondState() != 12) {
                    try {
                        // Pairing is only requested, not awaited. A SecurityException is logged
                        // and the GATT connection below is still attempted on the unbonded device.
                        bluetoothDevice.createBond();
                        listener.onStatus(context.getString(R.string.sync_bt_pairing));
                    } catch (SecurityException e) {
                        Log.w("BluetoothSyncManager", "发起配对失败（可能缺少 BLUETOOTH_CONNECT 权限）", e);
                    }
                }
                // Connects directly (autoConnect false) over BluetoothDevice.TRANSPORT_LE (2) with
                // PHY_LE_1M_MASK (1), and delivers callbacks on the main thread. Any BluetoothGatt
                // that syncManager.gatt held before is closed and replaced by the returned one.
                if (syncManager.gatt != null) {
                    syncManager.gatt.close();
                }
                syncManager.gatt = bluetoothDevice.connectGatt(syncManager.activity, false, syncManager.gattCallback, 2, 1, new Handler(Looper.getMainLooper()));
                listener.onStatus(context.getString(R.string.sync_bt_connecting));
                return;
            }
            case 1: {
                EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) this.target;
                EditText etPassword = (EditText) this.data;
                String string = (String) this.extra;
                SecureRandom secureRandom = EnhancedLanSyncActivity.SECURE_RANDOM;

                // Null text becomes an empty string, so the empty check below covers that case as
                // well.
                String password = etPassword.getText() != null ? EditTextUtils.getText(etPassword) : "";

                if (password.isEmpty()) {
                    enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_pwd_missing));
                } else {
                    // The password and the derived fallbackKey are stored on the activity before
                    // startClientSync runs, so the sync started from the QR text can use them. An
                    // empty password leaves both unchanged and starts nothing.
                    enhancedLanSyncActivity.password = password;
                    enhancedLanSyncActivity.fallbackKey = KeyDerivation.deriveKey(password);
                    enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_st_qr_scanned));
                    enhancedLanSyncActivity.startClientSync(string);
                }
                return;
            }
            case 2: {
                KeyValueListener handler = (KeyValueListener) this.target;
                EditText name = (EditText) this.extra;
                EditText nickname = (EditText) this.data;
                int i = MemberManagementActivity.defaultCode;
                // The untrimmed texts are handed over as they are, name from extra and nickname
                // from data. Any validation is left to onSubmit.
                handler.onKeyValue(name.getText().toString(), nickname.getText().toString());
                return;
            }
            case 3: {
                MemberManagementActivity activity = (MemberManagementActivity) this.target;
                EditText adminPassword = (EditText) this.extra;
                JSONObject transferTargetJson = (JSONObject) this.data;
                int i = MemberManagementActivity.defaultCode;
                String inputPassword = adminPassword.getText().toString();
                // Checks run in order: blank password first, then session validity, and the cloud
                // function is called only when both pass. The emptiness test trims the text, but
                // the password sent is the text as typed.
                if (inputPassword.trim().isEmpty()) {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.team_admin_password_required));
                } else if (!activity.hasValidSession()) {
                    SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_session_invalid));
                } else {
                    String actorUserId = activity.currentUserId();
                    // A null target JSON gives an empty targetUserId instead of skipping the call.
                    // A JSON without userId gives the same result, since optString returns an
                    // empty string then.
                    String targetUserId = transferTargetJson != null ? transferTargetJson.optString("userId") : "";
                    HashMap<String, Object> transferParams = new HashMap<>();
                    transferParams.put("teamId",          activity.teamId);
                    transferParams.put("userId",          actorUserId);
                    transferParams.put("deviceId",        activity.deviceId);
                    transferParams.put("targetUserId",    targetUserId);
                    transferParams.put("adminPassword",   inputPassword);
                    // The session cache is reset before the asynchronous call starts.
                    // TransferCallback is built with the activity and the actor id.
                    activity.resetSessionCache();
                    ParseCloud.callFunctionInBackground("transferTeamAdmin", transferParams,
                            new TransferCallback(activity, actorUserId, (byte) 2));
                }
                return;
            }
            case 4: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.target;
                EditText et = (EditText) this.extra;
                CartItem target = (CartItem) this.data;
                DecimalFormat format = PriceQueryFragment.priceFormat;
                String qtyStr = EditTextUtils.getText(et);
                // Empty input does nothing: no change, no message and no refresh.
                if (!TextUtils.isEmpty(qtyStr)) {
                    try {
                        int qty = Integer.parseInt(qtyStr);
                        // Worked cases: "0" or "-3" removes the item, "120000" shows the cap
                        // message and stores 99999, and "25" stores 25. "abc", or a value beyond
                        // int range, throws NumberFormatException and only shows the
                        // invalid-quantity message.
                        if (qty <= 0) {
                            fragment.cartItems.remove(target);
                        } else if (qty > 99999) {
                            SnackbarHelper2.showError(fragment.requireView(), fragment.getString(R.string.check_cart_max_quantity_capped, 99999));
                            target.quantity = Math.min(qty, 99999);
                        } else {
                            // At this point qty is already between 1 and 99999, so both guards
                            // leave it unchanged.
                            target.quantity = qty >= 1 ? Math.min(qty, 99999) : 1;
                        }
                        // Views are refreshed only after a parsed value has changed the cart,
                        // never after the invalid-input message.
                        fragment.refreshOrderViews();
                    } catch (NumberFormatException unused) {
                        SnackbarHelper2.showError(fragment.requireView(), fragment.getString(R.string.check_cart_invalid_qty));
                    }
                }
                return;
            }
            case 5: {
                ProductListAdapter adapter = (ProductListAdapter) this.target;
                // Passes data and extra through unchanged; this branch makes no checks of its own.
                adapter.dismissItem((BatchRecord) this.data,
                        (androidx.recyclerview.widget.RecyclerView.ViewHolder) this.extra);
                return;
            }
            case 6: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                AppCompatEditText etKeywords = (TextInputEditText) this.extra;
                AppCompatEditText etDays = (TextInputEditText) this.data;
                int[] thresholds = SettingsActivity.expiringThresholdDays;
                String keywords = etKeywords.getText().toString().trim();
                String daysStr = etDays.getText().toString().trim();
                // Every failed check shows one message and returns before anything is loaded or
                // saved, so a rejected dialog leaves the stored rules untouched.
                if (keywords.isEmpty()) {
                    SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_rule_keywords_empty));
                    return;
                }
                int days;
                try {
                    days = Integer.parseInt(daysStr);
                    // Days must be at least 1; there is no upper bound here.
                    if (days < 1) {
                        SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_rule_days_too_small));
                        return;
                    }
                } catch (NumberFormatException unused) {
                    SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_rule_days_invalid));
                    return;
                }
                ArrayList<String> kws = new ArrayList<>();
                // Splits on both the ASCII comma and the full-width comma and drops blank pieces.
                // "milk, ，bread" gives [milk, bread], while ",，" gives an empty list, which is
                // rejected below even though the trimmed text was not empty.
                for (String k : keywords.split("[,，]")) {
                    String trimmed = k.trim();
                    if (!trimmed.isEmpty())
                        kws.add(trimmed);
                }
                if (kws.isEmpty()) {
                    SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_rule_keywords_empty));
                    return;
                }
                // The id is built from the current time in milliseconds, and the first keyword is
                // passed alongside the full list.
                KeywordEntry entry = new KeywordEntry(
                        "rule_" + System.currentTimeMillis(), kws.get(0), kws, days);
                // The stored list is read, appended to and written back before the on-screen list
                // is refreshed, so the refresh sees the new rule.
                ArrayList rules = ReturnRules.loadRules(settingsActivity);
                rules.add(entry);
                ReturnRules.saveRules(settingsActivity, rules);
                settingsActivity.refreshRulesList();
                SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_rule_added));
                return;
            }
            default: {
                // Extra must be a Context here. The invite text is copied to the clipboard under a
                // localized label ("clipboard" is the value of Context.CLIPBOARD_SERVICE), and a
                // snackbar then confirms the copy.
                TeamFragment fragment = (TeamFragment) this.target;
                Context ctx = (Context) this.extra;
                InviteSession session = (InviteSession) this.data;
                ((ClipboardManager) ctx.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.team_clip_label_invite), session.inviteText()));
                fragment.showSnackbar(fragment.getString(R.string.common_copied_to_clipboard));
                return;
            }
        }
    }
}
