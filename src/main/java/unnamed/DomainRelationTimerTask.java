/*
 * Starts or stops the periodic work of a SearchRelationTracker, chosen by the type byte. Type 0
 * resets the tracker's settings, loads its relation and score maps from the shared ModelStore
 * entry, and schedules a TrackerTimerTask on a new named Timer. Any other type cancels that timer,
 * which has an effect only after type 0 has run.
 */
package unnamed;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public final class DomainRelationTimerTask implements Runnable {
    public final byte type;
    public final SearchRelationTracker model;

    public DomainRelationTimerTask(SearchRelationTracker searchRelationTracker, byte b) {
        this.type = b;
        this.model = searchRelationTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchRelationTracker searchRelationTracker;
        switch (this.type) {
            case 0:
                searchRelationTracker = this.model;
                searchRelationTracker.separator = '\uea60';
                searchRelationTracker.enabled = true;
                searchRelationTracker.weight = 30000;
                SetHolder setHolder = ModelStore.holder;
                // Relations and scores are taken only when the entry exists and the value is a
                // Map. Otherwise the tracker keeps whatever maps it already held.
                ModelEntry entry = (ModelEntry) ((ConcurrentHashMap) setHolder.entries).get("domainRelation.model");
                if (entry != null && (entry.getRelations() instanceof Map)) {
                    searchRelationTracker.domainRelations = (Map) entry.getRelations();
                }
                ModelEntry entry2 = (ModelEntry) ((ConcurrentHashMap) setHolder.entries).get("domainRelation.model");
                if (entry2 != null && (entry2.getScores() instanceof Map)) {
                    searchRelationTracker.scores = (Map) entry2.getScores();
                }
                searchRelationTracker.timer = new Timer("NetworkKit_AIModel_DomainRelationModel_Timer");
                TrackerTimerTask timerTask = new TrackerTimerTask(searchRelationTracker, (byte) 1);
                // The task first runs after 10 minutes and then every 10 minutes, on the Timer's
                // own background thread. The timer field is overwritten here, without cancelling
                // any earlier timer.
                searchRelationTracker.timer.schedule(timerTask, 600000L, 600000L);
                return;
            default:
                searchRelationTracker = this.model;
                Timer timer = searchRelationTracker.timer;
                if (timer != null) {
                    // cancel leaves the field set, and a cancelled Timer accepts no new tasks. A
                    // restart therefore relies on type 0 creating a fresh Timer.
                    timer.cancel();
                    return;
                }
                return;
        }
    }
}
