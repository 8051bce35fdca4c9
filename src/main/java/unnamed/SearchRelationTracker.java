/*
 * Learns weighted relations between a search domain and the keys hit in its sessions. Weights are
 * kept in a per-domain map and mirrored as RelationScore entries in a cache keyed by domain plus
 * key. Lifecycle and network callbacks only queue tasks on TaskQueue's shared instance.
 * updateRelations loads the starting map from ModelRegistry's domainRelation.model on first use,
 * blends existing weights toward the session's scores and seeds unseen keys.
 */
package unnamed;

import com.huawei.hms.network.inner.api.RequestContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchRelationTracker implements RelationListener {
    public Map domainRelations;
    public ConcurrentHashMap cache;
    public int maxRange;
    public int minRange;
    public char separator;
    public short weight;
    public List pending;
    public List history;
    public long lastUpdated;
    public boolean enabled;
    public Timer timer;
    public Map scores;

    public SearchRelationTracker() {
    }

    @Override
    public final void onStart() {
        TaskQueue.instance.submit(new DomainRelationTimerTask(this, (byte) 0));
    }

    @Override
    public final void onStop() {
        TaskQueue.instance.submit(new DomainRelationTimerTask(this, (byte) 1));
    }

    @Override
    public final void reset() {
        // Because domainRelations is replaced with an empty map rather than null, updateRelations
        // will not reload the registry model afterwards.
        this.scores = new HashMap();
        this.domainRelations = new HashMap();
        this.pending.clear();
        this.history.clear();
    }

    @Override
    public final void onRequest(RequestContext requestContext) {
        // Requests carrying a throwable are dropped before anything is queued.
        if (requestContext.throwable() != null) {
            return;
        }
        TaskQueue.instance.submit(new ExecutorTask((byte) 28, this, requestContext, false));
    }

    @Override
    public final void onEvent(ResponseEvent responseEvent) {
        TaskQueue taskQueue = TaskQueue.instance;
        taskQueue.schedule(new DelayedTask((byte) 24, this, responseEvent, false));
        taskQueue.submit(new ExecutorTask((byte) 29, this, responseEvent, false));
    }

    /**
     * The score is min(hit count, 10) + 50 + 40 × (window − elapsed) / window, where window is
     * separator and elapsed is the hit time minus the session start; the ×10/10 cancels out.
     * Example: count 3, window 100, elapsed 25 gives 3 + 30 + 50 = 83. A zero separator makes the
     * float division infinite or NaN.
     */
    public final float scoreFor(SearchSession searchSession, String key) {
        long elapsed = ((Long) ((Map.Entry) searchSession.hits.get(key)).getKey()) - searchSession.startTime;
        long window = this.separator;
        return Math.min(((Integer) ((Map.Entry) searchSession.hits.get(key)).getValue()).intValue(), 10) * 10.0f / 10.0f
                + ((float) (window - elapsed) / window * 40.0f + 50.0f);
    }

    public final void updateRelations(SearchSession searchSession) {
        ConcurrentHashMap cache = this.cache;
        if (this.domainRelations == null) {
            ModelEntry model = (ModelEntry) ((ConcurrentHashMap) ModelRegistry.instance.models).get("domainRelation.model");
            if (model != null && model.getModel() instanceof Map) {
                this.domainRelations = (Map) model.getModel();
            } else {
                this.domainRelations = new HashMap();
            }
        }
        HashMap hits = searchSession.hits;
        String domain = searchSession.domain;
        if (hits.isEmpty()) {
            return;
        }
        if (this.domainRelations.get(domain) != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.domainRelations.get(domain)).entrySet()) {
                // Keeps 75% of the stored weight and adds 25% of the session score, or 0 for keys
                // not hit this session, then truncates to int. Example: stored 80 and score 83
                // give 60 + 20.75, stored as 80.
                float recentScore = (hits.containsKey(entry.getKey()) ? scoreFor(searchSession, (String) entry.getKey()) : 0.0f) * 0.25f;
                // Blend the stored weight with the recent score
                int weight = (int) (((Integer) entry.getValue()).intValue() * 0.75f + recentScore);
                entry.setValue(Integer.valueOf(weight));
                // The cache entry gets flag 0 only when an earlier entry exists whose weight0 is
                // false. New keys and entries with weight0 set get 1.
                if (cache.containsKey(domain + ((String) entry.getKey()))
                        && !((RelationScore) cache.get(ClassBinder.newStringBuilder(domain).append((String) entry.getKey()).toString())).weight0) {
                    cache.put(ClassBinder.newStringBuilder(domain).append((String) entry.getKey()).toString(), new RelationScore(weight, 0, domain, (String) entry.getKey()));
                } else {
                    cache.put(ClassBinder.newStringBuilder(domain).append((String) entry.getKey()).toString(), new RelationScore(weight, 1, domain, (String) entry.getKey()));
                }
            }
        }
        for (Map.Entry hit : (Set<Map.Entry>) hits.entrySet()) {
            if (this.domainRelations.get(domain) == null) {
                HashMap relations = new HashMap();
                // A new key starts as if a stored 50 were blended in: 0.75 × 50 = 37.5, plus a
                // quarter of its score, so a score of 83 seeds 58. Once the first hit creates the
                // map, later hits take the branch below.
                int initialWeight = (int) ((scoreFor(searchSession, (String) hit.getKey()) * 0.25f) + 37.5f);
                relations.put(hit.getKey(), Integer.valueOf(initialWeight));
                this.domainRelations.put(domain, relations);
                cache.put(domain + ((String) hit.getKey()), new RelationScore(initialWeight, 0, domain, (String) hit.getKey()));
            } else if (!((Map) this.domainRelations.get(domain)).containsKey(hit.getKey())) {
                int initialWeight = (int) ((scoreFor(searchSession, (String) hit.getKey()) * 0.25f) + 37.5f);
                ((Map) this.domainRelations.get(domain)).put(hit.getKey(), Integer.valueOf(initialWeight));
                cache.put(domain + ((String) hit.getKey()), new RelationScore(initialWeight, 0, domain, (String) hit.getKey()));
            }
        }
    }
}
