/* Team cloud calls made from the team screen's dialogs: one day's round points (round status for that day). */
package unnamed;

import com.parse.FunctionCallback;

public final class TeamApi {
    private TeamApi() {
    }

    public static void loadRoundPoints(String teamId, String deviceId, String day, FunctionCallback<Object> callback) {
        CloudClient.fetchRoundDays(teamId, deviceId, day, callback);
    }
}
