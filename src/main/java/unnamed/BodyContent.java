/*
 * Title row of the team's watch list: the entry count and a refresh button that reloads the list
 * and the watched item keys (TeamWatchScreens.refreshRecords); disabled while loading or sending.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * Holds the screen's shared state objects so the refresh button can hand them to refreshRecords,
 * which fills them in.
 */
public final class BodyContent implements ComposeLambda {
    public final MutableValue submitting, refreshing, message;
    public final Context context;
    public final SnapshotStateList entries, chosen, watchedKeys;
    public final String teamId, deviceId;

    public BodyContent(MutableValue submitting, MutableValue refreshing, MutableValue message, Context context,
            SnapshotStateList entries, SnapshotStateList chosen, SnapshotStateList watchedKeys, String teamId,
            String deviceId) {
        this.submitting = submitting;
        this.refreshing = refreshing;
        this.message = message;
        this.context = context;
        this.entries = entries;
        this.chosen = chosen;
        this.watchedKeys = watchedKeys;
        this.teamId = teamId;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The button is enabled only when neither a refresh nor a send is running; for example,
        // refreshing true and submitting false gives idle false.
        boolean idle = !(Boolean) refreshing.getValue() && !(Boolean) submitting.getValue();
        HeaderContent.row(composer, 0x7a12, Mods.padding(Mods.fillMaxWidth(null), 16f, 4f, 0), () -> {
            // The count is read from entries.size() during composition, so it follows the list as
            // refreshRecords changes it.
            HeaderContent.line(composer, StringResources.formatted(R.string.check_ui_vb_record_count,
                    new Object[]{entries.size()}, composer), 0L, 15, true);
            Spacers.spacer(composer, Mods.width(null, 12f));
            HeaderContent.button(composer, StringResources.getText(R.string.legacy_watch_refresh_btn, composer), idle,
                    false, () -> {
                        // Receives the refreshing flag, entries, watched keys and message, which
                        // it updates; the screen recomposes from those values.
                        TeamWatchScreens.refreshRecords(context, teamId, deviceId, refreshing, entries, watchedKeys,
                                message, false);
                        return Unit.INSTANCE;
                    });
        });
        return Unit.INSTANCE;
    }
}
