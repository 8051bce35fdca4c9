/*
 * One BroadcastReceiver class serving many unrelated listeners: the kind byte chosen at
 * construction picks a branch in onReceive, and _ref holds the object that branch casts and
 * drives, such as a token tracker, a custom-tab activity, a like view, an alarm-owning activity or
 * a device-state tracker. Kind 3 maps system battery, charging and storage actions to Boolean
 * states, and the default kind waits for a network connection, starts a task once and then
 * unregisters itself. Kind 2 also unregisters from LocalBroadcaster when finalized.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.work.Logger;

import com.example.hxhapp.MainActivity;
import com.facebook.AccessToken;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.share.widget.LikeView;

import java.util.HashSet;
import java.util.Objects;
import java.util.regex.Pattern;

public final class MultiActionReceiver extends BroadcastReceiver {

    // Selects which broadcast handling applies to the object held in _ref.
    public final byte kind;
    /**
     * Object acted on by the branch for kind; its expected type changes with kind, and the default
     * branch sets it to null once its work is done.
     */
    public Object _ref;
    public static MultiActionReceiver sharedInstance;

    /**
     * Leaves _ref null; among the onReceive branches only kind 2 never reads it and only the
     * default branch tests it for null.
     */
    public MultiActionReceiver(byte kind) {
        super();
        this.kind = kind;
    }

    public MultiActionReceiver(Object ref, byte kind) {
        super();
        this.kind = kind;
        this._ref = ref;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                try {
                    LocalBroadcaster.getInstance((Context) this._ref).unregister(this);
                    return;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AccessToken token;
        AccessToken token2;
        switch (this.kind) {
            // Acts only on the current-access-token-changed action; both old and new tokens are
            // read, and the new one is handed to the TokenTracker.
            case 0:
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
                    HashSet behaviors = SdkContext.behaviors;
                    token = intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                    token2 = intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                    ((TokenTracker) this._ref).onTokenChanged(token2);
                }
                break;
            case 1:
                ((BroadcastTarget) this._ref).onBroadcast();
                break;
            // Copies every event_args entry into a fresh Bundle and logs it under event_name only
            // when EventLoggingSettings.isEnabled() is true; this needs event_args present and
            // every value a String, as each one is cast.
            case 2:
                Bundle eventBundle = new Bundle();
                InternalAppEventsLogger eventLogger = new InternalAppEventsLogger(context, null);
                // Appending a missing extra yields the text "null", so the event still gets a
                // name.
                String eventName = new StringBuilder().append(intent.getStringExtra("event_name")).toString();
                Bundle eventArgs = intent.getBundleExtra("event_args");
                for (String key : eventArgs.keySet()) {
                    eventBundle.putString(key.replaceAll("", "-").replaceAll("", "").replaceAll("", ""), (String) eventArgs.get(key));
                }
                HashSet loggingBehaviors = SdkContext.behaviors;
                if (EventLoggingSettings.isEnabled()) {
                    eventLogger.logEvent(eventName, eventBundle);
                }
                break;
            // The tracker's trackerType picks the action set: 0 is charging state, 1 is battery
            // low or okay, and any other value is device storage; each known action becomes a
            // Boolean passed to setState, and unknown actions change nothing.
            case 3:
                Object state;
                context.getClass();
                intent.getClass();
                Object refObject = this._ref;
                ReceiverStateTracker tracker = (ReceiverStateTracker) refObject;
                switch (tracker.trackerType) {
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger storageLog = Logger.get();
                        String storageTag = StorageTrackerTags.value;
                        intent.getAction();
                        storageLog.getClass();
                        String storageAction = intent.getAction();
                        if (storageAction == null) {
                            return;
                        }
                        // Storage low reports false and storage OK reports true.
                        switch (storageAction) {
                            case "android.intent.action.DEVICE_STORAGE_LOW":
                                state = Boolean.FALSE;
                                tracker.setState(state);
                                break;
                            case "android.intent.action.DEVICE_STORAGE_OK":
                                state = Boolean.TRUE;
                                tracker.setState(state);
                                break;
                        }
                        break;
                    case 0:
                        String powerAction = intent.getAction();
                        if (powerAction == null) {
                            return;
                        }
                        Logger powerLog = Logger.get();
                        String powerTag = BatteryTrackerTags.TAG;
                        powerLog.getClass();
                        // Disconnected and discharging report false; charging and connected report
                        // true.
                        switch (powerAction) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                state = Boolean.FALSE;
                                tracker.setState(state);
                                break;
                            case "android.os.action.DISCHARGING":
                                state = Boolean.FALSE;
                                tracker.setState(state);
                                break;
                            case "android.os.action.CHARGING":
                                state = Boolean.TRUE;
                                tracker.setState(state);
                                break;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                state = Boolean.TRUE;
                                tracker.setState(state);
                                break;
                        }
                        break;
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger batteryLog = Logger.get();
                        String batteryTag = BatteryNotLowTags.tag;
                        intent.getAction();
                        batteryLog.getClass();
                        String batteryAction = intent.getAction();
                        if (batteryAction == null) {
                            return;
                        }
                        // Battery low reports false and battery okay reports true.
                        switch (batteryAction) {
                            case "android.intent.action.BATTERY_LOW":
                                state = Boolean.FALSE;
                                tracker.setState(state);
                                break;
                            case "android.intent.action.BATTERY_OKAY":
                                state = Boolean.TRUE;
                                tracker.setState(state);
                                break;
                        }
                        break;
                }

                break;
            // Any broadcast for this kind closes the CustomTabActivity.
            case 4:
                ((CustomTabActivity) this._ref).finish();
                break;
            // Restarts CustomTabMainActivity with the refresh action, forwarding the URL extra
            // from the received intent.
            case 5:
                CustomTabMainActivity activity = (CustomTabMainActivity) this._ref;
                Intent input = new Intent(activity, CustomTabMainActivity.class);
                input.setAction("CustomTabMainActivity.action_refresh");
                input.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                input.addFlags(603979776);
                activity.startActivity(input);
                break;
            // Ignores broadcasts tagged with a non-empty object id that differs from likeView.a;
            // UPDATED calls d(), DID_ERROR returns at once, and DID_RESET calls a with b and the
            // current a, then d().
            case 6:
                LikeView likeView = (LikeView) this._ref;
                String likeAction = intent.getAction();
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String objectId = bundle.getString("com.facebook.sdk.LikeActionController.OBJECT_ID");
                    if (!TextUtil.isNullOrEmpty(objectId) && !TextUtil.areEqual(likeView.a, objectId)) {
                        return;
                    }
                }
                if ("com.facebook.sdk.LikeActionController.UPDATED".equals(likeAction)) {
                    int updatedValue = LikeView.r;
                    likeView.d();
                } else {
                    if ("com.facebook.sdk.LikeActionController.DID_ERROR".equals(likeAction)) {
                        int errorValue = LikeView.r;
                        return;
                    }
                    if ("com.facebook.sdk.LikeActionController.DID_RESET".equals(likeAction)) {
                        String currentId = likeView.a;
                        likeView.a(likeView.b, currentId);
                        likeView.d();
                    }
                }
                break;
            // For ACTION_UPDATE_ALARM, reads notifications_enabled from AlarmPrefs, defaulting to
            // false, and cancels or schedules through AlarmScheduler to match; any exception from
            // these calls is caught and discarded.
            case 7:
                if (Objects.equals(intent.getAction(), "ACTION_UPDATE_ALARM")) {
                    MainActivity mainActivity = (MainActivity) this._ref;
                    Pattern pattern = MainActivity.numberUnitPattern;
                    try {
                        if (!mainActivity.getSharedPreferences("AlarmPrefs", 0).getBoolean("notifications_enabled", false)) {
                            AlarmScheduler.cancel(mainActivity);
                        } else {
                            AlarmScheduler.schedule(mainActivity);
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
                break;
            // Hands the whole intent to the IntentHandler in _ref.
            case 8:
                ((IntentHandler) this._ref).handle(intent);
                break;
            // A null _ref means the task has already been started, so the broadcast is ignored.
            default:
                InstanceIdSyncTask syncTask = (InstanceIdSyncTask) this._ref;
                if (syncTask != null) {
                    // A null ConnectivityManager or no active network both leave networkInfo null,
                    // and the receiver keeps waiting.
                    ConnectivityManager connectivityManager = (ConnectivityManager) syncTask.getContext().getSystemService("connectivity");
                    NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    // Once connected, run the task and stop listening.
                    if ((networkInfo != null) && (networkInfo.isConnected())) {
                        new Thread((InstanceIdSyncTask) this._ref).start();
                        ((InstanceIdSyncTask) this._ref).getContext().unregisterReceiver(this);
                        // Clearing _ref makes any broadcast still delivered after unregistering
                        // hit the null check above and do nothing, so the task starts only once.
                        this._ref = null;
                        return;
                    }
                }
                break;
        }
    }
}
