/*
 * Browse controls of the team's snapshots: a chip per snapshot (choosing one loads its first page
 * of records), and a keyword field whose search button applies the keyword and loads page 1.
 * Loading runs the screen's paging task (TeamWebhookUnbindTask, first page).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

/**
 * Draws the snapshot picker and the keyword search inside one card. Each chip click or search
 * click updates the shared state values and then starts a fresh load through load().
 */
public final class ActionsContent implements ComposeLambda {
    public final SnapshotStateList chosen;
    /**
     * State shared with TeamWebhookUnbindTask: snapshotId, label and keyword select what is
     * loaded, and draft holds the typed keyword until the search click applies it.
     */
    public final MutableValue snapshots, snapshotId, loading, message, keyword, results, page, total, hasMore, label,
            draft;
    public final Context context;
    public final String teamId, deviceId;

    public ActionsContent(SnapshotStateList chosen, MutableValue snapshots, MutableValue snapshotId, MutableValue loading,
            MutableValue message, Context context, String teamId, String deviceId, MutableValue keyword,
            MutableValue results, MutableValue page, MutableValue total, MutableValue hasMore, MutableValue label,
            MutableValue draft) {
        this.chosen = chosen;
        this.snapshots = snapshots;
        this.snapshotId = snapshotId;
        this.loading = loading;
        this.message = message;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.keyword = keyword;
        this.results = results;
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
        this.label = label;
        this.draft = draft;
    }

    /**
     * Builds a new paging task from the current field values and runs it at once, so callers set
     * snapshotId, label or keyword first.
     */
    private void load() {
        new TeamWebhookUnbindTask(context, teamId, deviceId, loading, message, snapshotId, keyword, results, page, total,
                hasMore, label, snapshots).invoke();
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // While loading holds true, every chip and the search button are disabled. A new load
        // therefore cannot start while one is running. loading must hold a Boolean, or the
        // unboxing fails.
        boolean idle = !(Boolean) loading.getValue();
        HeaderContent.card(composer, 0x7a16, () -> {
            HeaderContent.line(composer, StringResources.getText(R.string.event_log_lbl_snapshot, composer), 0L, 14, true);
            // snapshots must hold a List of SnapshotOption; an empty list draws no chips, only the
            // field and the button.
            for (Object snapshot : (List) snapshots.getValue()) {
                String id = ((SnapshotOption) snapshot).snapshotId;
                String name = ((SnapshotOption) snapshot).label;
                // A chip shows as checked when its id equals snapshotId, so at most one matching
                // snapshot appears selected per id.
                boolean current = id.equals(snapshotId.getValue());
                // A snapshot with an empty label shows its id instead.
                HeaderContent.check(composer, 0x7a17, current, idle, name.isEmpty() ? id : name, () -> {
                    snapshotId.setValue(id);
                    label.setValue(name);
                    load();
                    return Unit.INSTANCE;
                });
            }
            // Typing only updates draft; the keyword used for loading changes only on the search
            // click.
            TapHandler.textField((String) draft.getValue(), (ConfigAction) v -> {
                        draft.setValue(v);
                        return Unit.INSTANCE;
                    },
                    StringResources.getText(R.string.ui_search, composer), null, null, null, null, false, false, null,
                    composer, 0, 0);
            HeaderContent.button(composer, StringResources.getText(R.string.ui_search, composer), idle, true, () -> {
                // Copying draft into keyword before load() makes the search take effect; the
                // chosen snapshot stays as it is.
                keyword.setValue(draft.getValue());
                load();
                return Unit.INSTANCE;
            });
        });
        return Unit.INSTANCE;
    }
}
