/*
 * Stores per-team round data in shared preferences under keys suffixed with the team code, and
 * combines change listeners. saveTeamRound writes or removes each of four entries in one editor.
 * clearTeamRound removes those four plus the last-check and product batch entries, and
 * clearProductBatchRound removes only the product batch ones. Every write goes through apply, and
 * every method returns early for a null context or an empty team code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public abstract class TeamRoundPreferences {

    public static SharedPreferences getPreferences(Context context) {
        // The application context is preferred, and the given context is used when
        // getApplicationContext returns null.
        Context targetContext = context.getApplicationContext() != null
                ? context.getApplicationContext()
                : context;
        return PreferencesHelper.get(targetContext);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static void saveRoundBoundary(Context context, String teamCode, long roundBoundaryMs, String cloudConfigJson, String roundLabel, String roundBoundaryText) {
        saveTeamRound(context, teamCode, roundBoundaryMs, cloudConfigJson, roundLabel, roundBoundaryText);
    }

    /** Records that the team's round isolation is done: its pending cleanup is dropped. */
    public static void save(Context context, String teamCode) {
        clearProductBatchRound(context, teamCode);
    }

    public static void clearPendingCutoff(Context context, String teamCode) {
        clearProductBatchRound(context, teamCode);
    }

    public static void saveTeamRound(
            Context context,
            String teamCode,
            long roundBoundaryMs,
            String cloudConfigJson,
            String roundLabel,
            String roundBoundaryText) {
        if (context == null || TextUtils.isEmpty(teamCode)) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A boundary of 0 or less removes the stored value rather than saving it.
        if (roundBoundaryMs > 0) {
            editor.putLong("team_round_boundary_ms_" + teamCode, roundBoundaryMs);
        } else {
            editor.remove("team_round_boundary_ms_" + teamCode);
        }
        if (!TextUtils.isEmpty(roundBoundaryText)) {
            // Boundary text is stored trimmed; null or empty text removes the entry.
            editor.putString("team_round_boundary_text_" + teamCode, roundBoundaryText.trim());
        } else {
            editor.remove("team_round_boundary_text_" + teamCode);
        }

        if (!TextUtils.isEmpty(cloudConfigJson)) {
            editor.putString("team_round_cloud_snapshot_" + teamCode, cloudConfigJson);
        } else {
            editor.remove("team_round_cloud_snapshot_" + teamCode);
        }
        if (!TextUtils.isEmpty(roundLabel)) {
            editor.putString("team_round_label_" + teamCode, roundLabel);
        } else {
            editor.remove("team_round_label_" + teamCode);
        }
        // All four changes are committed in a single apply.
        editor.apply();
    }

    public static void clearTeamRound(Context context, String teamCode) {
        if (context == null || TextUtils.isEmpty(teamCode)) {
            return;
        }

        getPreferences(context).edit()
                .remove("team_round_boundary_ms_" + teamCode)
                .remove("team_round_cloud_snapshot_" + teamCode)
                .remove("team_round_label_" + teamCode)
                .remove("team_round_boundary_text_" + teamCode)
                .remove("team_round_last_check_" + teamCode)
                .remove("product_batch_round_pending_cleanup_" + teamCode)
                .remove("product_batch_round_pending_cutoff_" + teamCode)
                .apply();
    }

    public static void clearProductBatchRound(Context context, String teamCode) {
        if (context == null || TextUtils.isEmpty(teamCode)) {
            return;
        }

        getPreferences(context).edit()
                .remove("product_batch_round_pending_cleanup_" + teamCode)
                .remove("product_batch_round_pending_cutoff_" + teamCode)
                .apply();
    }

    public static ChangeListenerAdapter combine(ChangeListenerAdapter... listeners) {
        // Zero listeners give an EmptyChangeListener, a single listener is returned as is, and
        // more are wrapped together in a CompositeChangeListener.
        List<ChangeListenerAdapter> listenerList = Arrays.asList(listeners);
        if (listenerList.isEmpty()) {
            return new EmptyChangeListener();
        }

        if (listenerList.size() == 1) {
            return listenerList.get(0);
        }

        return new CompositeChangeListener(listenerList);
    }
}
