/*
 * The watch switch's toggle (kind 1): asks the team cloud to turn the device's legacy watch on or
 * off (team and device ids), busy meanwhile; the answer sets the switch, an error the status line.
 */
package unnamed;

import android.content.Context;
import java.util.Map;
import kotlin.Unit;

public final class SyncPreferenceAction implements ChangeCallback {
    public final Context context;
    public final String teamId;
    public final String deviceId;
    public final BooleanState busy;
    public final BooleanState status;
    public final BooleanState watching;
    public final byte kind;

    public SyncPreferenceAction(Context context, String teamId, String deviceId, BooleanState busy, BooleanState status,
            BooleanState watching, byte kind) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.busy = busy;
        this.status = status;
        this.watching = watching;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        ((MutableValue) busy).setValue(true);
        ((MutableValue) status).setValue(null);
        TeamCloudHelper.setTeamLegacyWatchEnabled(context, teamId, deviceId, (Boolean) checked, new ResultCallback3() {
            @Override
            public void onResult(Map result) {
                ((MutableValue) busy).setValue(false);
                ((MutableValue) watching).setValue(result != null && Boolean.TRUE.equals(result.get("legacyWatchEnabled")));
            }

            @Override
            public void onError(String message) {
                ((MutableValue) busy).setValue(false);
                ((MutableValue) status).setValue(message);
            }
        });
        return Unit.INSTANCE;
    }
}
