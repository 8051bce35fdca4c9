/*
 * Drops a team's cached round data (team round and batch round preferences).
 */
package unnamed;

import android.content.Context;

public final class TeamCacheCleaner {
    public static void clearTeam(Context context, String teamId) {
        if (context == null || teamId == null || teamId.isEmpty()) return;
        TeamRoundPreferences.clearTeamRound(context, teamId);
        TeamRoundPreferences.clearProductBatchRound(context, teamId);
    }
}
