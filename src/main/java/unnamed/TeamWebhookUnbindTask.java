/*
 * Runs one of four team-webhook actions when invoked, picked by mode. All four share the Android
 * context, team and device ids and a set of MutableValue UI states. The first constructor sets
 * mode 0, the second takes the mode from its caller, and the third sets mode 3 and stores
 * SnapshotStateList items. Modes 0, 1 and 3 hand everything to TeamWatchScreens. Mode 2 updates
 * the states itself and starts the Parse cloud function unbindTeamWebhookConfig in the background.
 * invoke returns at7.a in every case.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class TeamWebhookUnbindTask implements ActionFunction {
    public final byte mode;

    /**
     * Typed Object because they hold MutableValue for modes 0 to 2 and SnapshotStateList for mode
     * 3; invoke casts them to the type its mode expects.
     */
    public final Object itemsA;
    public final Object itemsB;
    public final Object itemsC;
    public final Object itemsD;
    public final Context context;
    public final String teamId;
    public final String deviceId;
    public final MutableValue retryCount;
    public final MutableValue busy;
    public final MutableValue errorMessage;
    public final MutableValue stateH;
    public final MutableValue stateI;
    public final MutableValue stateJ;

    public TeamWebhookUnbindTask(Context context, String teamId, String deviceId, MutableValue retryCount,
                                 MutableValue busy, MutableValue errorMessage, MutableValue stateH,
                                 MutableValue stateI, MutableValue stateJ, MutableValue itemsA,
                                 MutableValue itemsB, MutableValue itemsC, MutableValue itemsD) {
        this.mode = 0;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.retryCount = retryCount;
        this.busy = busy;
        this.errorMessage = errorMessage;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.itemsC = itemsC;
        this.itemsD = itemsD;
    }

    /**
     * Only 0, 1 and 2 have their own cases; any other mode falls to the default branch, whose
     * SnapshotStateList casts throw ClassCastException when MutableValue items were passed here.
     */
    public TeamWebhookUnbindTask(MutableValue retryCount, Context context, String teamId, String deviceId,
                                 MutableValue busy, MutableValue errorMessage, MutableValue stateH,
                                 MutableValue stateI, MutableValue stateJ, MutableValue itemsA,
                                 MutableValue itemsB, MutableValue itemsC, MutableValue itemsD, byte mode) {
        this.mode = mode;
        this.retryCount = retryCount;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.busy = busy;
        this.errorMessage = errorMessage;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.itemsC = itemsC;
        this.itemsD = itemsD;
    }

    public TeamWebhookUnbindTask(SnapshotStateList list1, SnapshotStateList list2, Context context,
                                 String teamId, String deviceId, MutableValue retryCount,
                                 MutableValue busy, MutableValue errorMessage, MutableValue stateH,
                                 MutableValue stateI, MutableValue stateJ, SnapshotStateList list3, SnapshotStateList list4) {
        this.mode = 3;
        this.itemsA = list1;
        this.itemsB = list2;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.retryCount = retryCount;
        this.busy = busy;
        this.errorMessage = errorMessage;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.itemsC = list3;
        this.itemsD = list4;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        at7 unit = at7.a;
        Object itemsD = this.itemsD;
        Object itemsC = this.itemsC;
        Object itemsB = this.itemsB;
        Object itemsA = this.itemsA;

        switch (mode) {
            case 0: {
                MutableValue itemsAA = (MutableValue) itemsA;
                MutableValue itemsBB = (MutableValue) itemsB;
                MutableValue itemsCC = (MutableValue) itemsC;
                MutableValue itemsDD = (MutableValue) itemsD;
                // Passes retryCount as the fourth argument, with a count of 1 and false as the
                // final flag.
                TeamWatchScreens.loadRecords(this.context, this.teamId, this.deviceId, this.retryCount, this.busy,
                        this.errorMessage, this.stateH, this.stateI, this.stateJ, itemsAA, itemsBB, itemsCC, itemsDD, 1, false);
                return unit;
            }

            case 1: {
                MutableValue itemsAA = (MutableValue) itemsA;
                MutableValue itemsBB = (MutableValue) itemsB;
                MutableValue itemsCC = (MutableValue) itemsC;
                MutableValue itemsDD = (MutableValue) itemsD;
                MutableValue retryCount = this.retryCount;
                // Reads the current value as a Number and adds one, so 2 becomes 3; a non-Number
                // value throws ClassCastException and null throws NullPointerException.
                int newRetryCount = ((Number) retryCount.getValue()).intValue() + 1;
                // Here retryCount is passed after stateJ, with the incremented count and true as
                // the final flag.
                TeamWatchScreens.loadRecords(this.context, this.teamId, this.deviceId, this.busy, this.errorMessage,
                        this.stateH, this.stateI, this.stateJ, retryCount, itemsAA, itemsBB, itemsCC, itemsDD, newRetryCount, true);
                return unit;
            }

            case 2: {
                MutableValue itemsAA = (MutableValue) itemsA;
                MutableValue itemsBB = (MutableValue) itemsB;
                MutableValue itemsCC = (MutableValue) itemsC;
                MutableValue itemsDD = (MutableValue) itemsD;
                // Stores Boolean false in retryCount, sets busy to true and clears errorMessage
                // before the request starts.
                this.retryCount.setValue(false);
                MutableValue busy = this.busy;
                busy.setValue(true);
                MutableValue errorMessage = this.errorMessage;
                errorMessage.setValue(null);
                // Bundles the states the reply will need; the callback gets it together with its
                // own mode byte 2.
                WebhookUnbindContext context = new WebhookUnbindContext(this.context, busy, this.stateH, this.stateI,
                        this.stateJ, itemsAA, itemsBB, itemsCC, itemsDD, errorMessage, (byte) 1);
                HashMap<String, Object> params = new HashMap<>();
                params.put("teamId", this.teamId);
                params.put("deviceId", this.deviceId);
                // Called after both ids are in the map and before the request is sent, so anything
                // it changes in the map goes out with the call.
                RequestSigner.attachSignature(this.context, params);
                // invoke returns at once without waiting for the reply; it never sets busy back to
                // false itself.
                ParseCloud.callFunctionInBackground("unbindTeamWebhookConfig", params, new WebhookUnbindCallback(context, (byte) 2));
                return unit;
            }

            default: {
                // Reached for mode 3 and for any mode without its own case.
                SnapshotStateList list1 = (SnapshotStateList) itemsA;
                SnapshotStateList list2 = (SnapshotStateList) itemsB;
                SnapshotStateList list3 = (SnapshotStateList) itemsC;
                SnapshotStateList list4 = (SnapshotStateList) itemsD;
                TeamWatchScreens.submitWatchItems(list1, list2, this.context, this.teamId, this.deviceId, this.retryCount,
                        this.busy, this.errorMessage, this.stateH, this.stateI, this.stateJ, list3, list4);
                return unit;
            }
        }
    }
}
