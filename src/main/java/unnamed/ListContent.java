/*
 * One entry of the team's watch list: the item's name and parts, and a delete button that removes
 * it from the team's watch (removeTeamLegacyWatchItems), then reloads the list quietly; an error
 * goes to the status line.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item content of a lazy list: invoke gets the item scope, the index, the composer and the changed
 * flags, and draws the entry at that index of items inside a card.
 */
public final class ListContent implements Function4<Object, Object, Object, Object, Object> {
    public final SnapshotStateList items, entries, watchedKeys;
    public final long time;
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue submitting, refreshing, message;

    public ListContent(SnapshotStateList items, long time, Context context, String teamId, String deviceId,
            MutableValue submitting, MutableValue refreshing, SnapshotStateList entries, SnapshotStateList watchedKeys,
            MutableValue message) {
        this.items = items;
        this.time = time;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.submitting = submitting;
        this.refreshing = refreshing;
        this.entries = entries;
        this.watchedKeys = watchedKeys;
        this.message = message;
    }

    @Override
    public Object invoke(Object scope, Object index, Object c, Object changed) {
        Composer composer = (Composer) c;
        // index is cast to Integer and must lie within the bounds of items, or get throws.
        Object entry = items.get((Integer) index);
        // The delete button is enabled only while neither a refresh nor a submit is running; e.g.
        // refreshing true with submitting false disables it.
        boolean idle = !(Boolean) refreshing.getValue() && !(Boolean) submitting.getValue();
        HeaderContent.card(composer, 0x7a13, () -> {
            HeaderContent.item(composer, entry, time);
            HeaderContent.button(composer, StringResources.getText(R.string.misc_delete, composer), idle, false,
                    () -> {
                        remove(entry);
                        return Unit.INSTANCE;
                    });
        });
        return Unit.INSTANCE;
    }

    /**
     * An entry that is not a Map, or a Map without objectId, is skipped silently and no request is
     * sent.
     */
    private void remove(Object entry) {
        Object id = entry instanceof Map ? ((Map) entry).get("objectId") : null;
        if (id == null) return;
        TeamCloudHelper.removeTeamLegacyWatchItems(context, teamId, deviceId, Collections.singletonList(id), false,
                new ResultCallback3() {
                    @Override
                    public void onResult(Map result) {
                        // On success the records are fetched again with the last argument true,
                        // refreshing entries and watchedKeys instead of removing the entry
                        // locally; the items list this row reads is not changed here.
                        TeamWatchScreens.refreshRecords(context, teamId, deviceId, refreshing, entries, watchedKeys,
                                message, true);
                    }

                    @Override
                    public void onError(String error) {
                        // A failure only sets the message and no reload runs, so the entry stays
                        // shown.
                        message.setValue(error);
                    }
                });
    }
}
