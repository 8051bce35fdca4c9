/*
 * Wraps Parse cloud functions for team webhook and legacy watch item settings, and converts
 * between camera2 capture request keys and the Config option type. Each cloud call builds a
 * parameter map and signs it with RequestSigner. It then runs the function in the background, with
 * a tagged wrapper around the caller's callback.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;

import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class TeamCloudHelper {
    public static final CaptureOption toCaptureOption(CaptureRequest.Key key) {
        // Fails fast on a null key before its name is read.
        key.getClass();
        String id = InputTextHelper.format("camera2.captureRequest.option.", key.getName());
        // The key itself is kept as the option's token, which toCaptureRequestMap later reads
        // back.
        return new CaptureOption(id, Object.class, key);
    }

    public static void fetchTeamWebhookConfig(Context context, String teamId, String deviceId, WebhookCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("deviceId", deviceId);
        // Signing happens after every parameter is in the map, so the signer receives the complete
        // set.
        RequestSigner.attachSignature(context, params);
        // Runs asynchronously, so this method returns before the server answers.
        ParseCloud.callFunctionInBackground("getTeamWebhookConfig", params, new WebhookCallbackWrapper(callback, context, (byte) 6));
    }

    public static void listTeamLegacyWatchItems(Context context, String teamId, String deviceId, ResultCallback3 callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("deviceId", deviceId);
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("listTeamLegacyWatchItems", params, new LegacyWatchCallbackWrapper(callback, context, (byte) 0));
    }

    public static void removeTeamLegacyWatchItems(Context context, String teamId, String deviceId, List objectIds, boolean removeAll, ResultCallback3 callback) {
        HashMap params = ErrorFactory.hashMapOf("teamId", teamId, "deviceId", deviceId);
        // objectIds is sent only when given, while removeAll is always sent.
        if (objectIds != null) {
            params.put("objectIds", objectIds);
        }
        params.put("removeAll", Boolean.valueOf(removeAll));
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("removeTeamLegacyWatchItems", params, new LegacyWatchCallbackWrapper(callback, context, (byte) 1));
    }

    public static void setTeamLegacyWatchEnabled(Context context, String teamId, String deviceId, boolean enabled, ResultCallback3 callback) {
        HashMap params = ErrorFactory.hashMapOf("teamId", teamId, "deviceId", deviceId);
        params.put("enabled", enabled);
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("setTeamLegacyWatchEnabled", params, new LegacyWatchCallbackWrapper(callback, context, (byte) 2));
    }

    public static void fetchSnapshots(Context context, String teamId, String deviceId, ResultCallback3 callback) {
        listTeamLegacyWatchItems(context, teamId, deviceId, callback);
    }

    public static final LinkedHashMap toCaptureRequestMap(Config config) {
        Object obj;
        LinkedHashMap map = new LinkedHashMap();
        // Options whose token is not a CaptureRequest.Key, or whose value is null, are skipped.
        // The LinkedHashMap keeps the order in which the options were iterated.
        for (CaptureOption captureOption : (Set<CaptureOption>) config.getOptions()) {

            Object tokenObj = captureOption.token;
            CaptureRequest.Key key2 = null;
            if (tokenObj instanceof CaptureRequest.Key) {
                key2 = (CaptureRequest.Key) tokenObj;
            }
            if (key2 == null || (obj = config.getValue(captureOption)) == null) {
            } else {
                map.put(key2, obj);
            }
        }
        return map;
    }
}
