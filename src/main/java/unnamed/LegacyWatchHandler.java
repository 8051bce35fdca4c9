/*
 * Reply of setTeamLegacyWatchEnabled: ends the busy flag, stores the new watch state, and shows
 * the error message on a failure.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Fifteen further states go into states, along with the provider, context and team and device ids;
 * the two callbacks only touch busy, legacyEnabled and message.
 */
public final class LegacyWatchHandler implements ResultCallback3 {
    public final MutableValue busy, legacyEnabled, message;
    public final MutableValue[] states;
    public final NotificationProvider provider;
    public final Context context;
    public final String teamId, deviceId;
    public final boolean enable;

    public LegacyWatchHandler(MutableValue busy, MutableValue legacyEnabled, MutableValue message, MutableValue s5,
            MutableValue s6, MutableValue s7, MutableValue s2, MutableValue s8, MutableValue s9, MutableValue s10,
            MutableValue s11, MutableValue s12, MutableValue s13, MutableValue s14, MutableValue s15, MutableValue s16,
            MutableValue s17, MutableValue s18, NotificationProvider provider, Context context, String teamId,
            String deviceId, boolean enable) {
        this.busy = busy;
        this.legacyEnabled = legacyEnabled;
        this.message = message;
        // The array keeps the constructor's parameter order, so s2 sits fourth, after s5, s6 and
        // s7.
        this.states = new MutableValue[]{s5, s6, s7, s2, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18};
        this.provider = provider;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.enable = enable;
    }

    @Override
    public void onResult(Map result) {
        // busy is cleared first on both paths, so the busy state ends whether the call succeeds or
        // fails.
        busy.setValue(Boolean.FALSE);
        Object enabled = result != null ? result.get("enabled") : null;
        // The reply's enabled value wins when it is a Boolean; a null map, a missing key or a
        // non-Boolean value falls back to the requested enable, e.g. enable true with enabled
        // "yes" stores TRUE.
        legacyEnabled.setValue(enabled instanceof Boolean ? enabled : Boolean.valueOf(enable));
    }

    @Override
    public void onError(String error) {
        busy.setValue(Boolean.FALSE);
        // The error path leaves legacyEnabled unchanged, so it keeps its previous value.
        message.setValue(error);
    }
}
