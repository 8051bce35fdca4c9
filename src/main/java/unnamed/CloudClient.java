/*
 * Team screen cloud calls through CloudApi: the round status (round days) of a team, and a query
 * whose reply goes to a ConfigBuilder callback (onSuccess / onError).
 */
package unnamed;

import com.example.hxhapp.R;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class CloudClient {
    private CloudClient() {
    }

    public static String errorMessage(int resId) {
        return CloudApi.errorMessage(resId);
    }

    public static void fetchRoundDays(String teamId, String deviceId, String day, FunctionCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("deviceId", deviceId);
        if (day != null) {
            params.put("day", day);
        }
        CloudApi.call("getProductBatchRoundStatus", params, callback, R.string.team_round_days_loading);
    }

    public static void query(String function, HashMap params, final ConfigBuilder callback, int opRes) {
        CloudApi.call(function, params, (FunctionCallback<Object>) (Object result, ParseException e) -> {
            if (e == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(e.getMessage());
            }
        }, opRes);
    }
}
