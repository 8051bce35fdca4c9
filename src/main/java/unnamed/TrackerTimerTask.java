/* Periodic task of a SearchRelationTracker: saves its relation and score maps to the model store. */
package unnamed;

import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each run stores references to the tracker's current relation and score maps, not copies, under
 * one fixed key, so a later run replaces the entry left by an earlier one.
 */
public final class TrackerTimerTask extends TimerTask {
    public final SearchRelationTracker tracker;
    public final byte kind;

    public TrackerTimerTask(SearchRelationTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ModelEntry entry = new ModelEntry();
        // The same relation map fills both model and relations.
        entry.model = tracker.domainRelations;
        entry.relations = tracker.domainRelations;
        entry.scores = tracker.scores;
        // With no relations, nothing is written and any entry from an earlier run stays in the
        // store.
        if (entry.relations != null) {
            ((ConcurrentHashMap) ModelStore.holder.entries).put("domainRelation.model", entry);
        }
    }
}
