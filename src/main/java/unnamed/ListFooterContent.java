/*
 * Footer of the browsed snapshot records: how many of the total are loaded and a button that
 * appends the next page (the screen's paging task, next-page mode).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

/**
 * Content lambda that takes scope, composer and changed flags, and lays out a padded row holding a
 * count line, a spacer and a load-more button.
 */
public final class ListFooterContent implements ComposeLambda {
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue loading, page, message, snapshotId, keyword, results, total, hasMore, label, snapshots;

    public ListFooterContent(Context context, String teamId, String deviceId, MutableValue loading, MutableValue page,
            MutableValue message, MutableValue snapshotId, MutableValue keyword, MutableValue results,
            MutableValue total, MutableValue hasMore, MutableValue label, MutableValue snapshots) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.loading = loading;
        this.page = page;
        this.message = message;
        this.snapshotId = snapshotId;
        this.keyword = keyword;
        this.results = results;
        this.total = total;
        this.hasMore = hasMore;
        this.label = label;
        this.snapshots = snapshots;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The button is enabled only while loading is false.
        boolean idle = !(Boolean) loading.getValue();
        HeaderContent.row(composer, 0x7a1a, Mods.padding(null, 16f, 8f, 0), () -> {
            // results must hold a List; its size and total are joined by string concatenation,
            // e.g. 20 loaded of 57 shows "20 / 57", and a null total shows "null".
            HeaderContent.line(composer, ((List) results.getValue()).size() + " / " + total.getValue(),
                    ConfigValue.DEFAULT.secondaryText, 12, false);
            Spacers.spacer(composer, Mods.width(null, 12f));
            // Each click builds a new TeamWebhookUnbindTask with mode byte 1 and runs it at once,
            // passing it all the shared states and the ids; nothing is kept between clicks.
            HeaderContent.button(composer, StringResources.getText(R.string.event_log_btn_load_more, composer), idle,
                    false, () -> new TeamWebhookUnbindTask(page, context, teamId, deviceId, loading, message, snapshotId,
                            keyword, results, total, hasMore, label, snapshots, (byte) 1).invoke());
        });
        return Unit.INSTANCE;
    }
}
