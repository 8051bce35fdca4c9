/*
 * Keeps one CachedEntry per key in a scatter map. obtainFlow returns that entry's lazily built
 * ScopeLambda. It reuses the entry only when both kind and argument match; otherwise it replaces
 * the entry and the old flow with it. resolve reads the argument stored for a key, or, when none
 * is cached, asks the accessor from factory for the type at the key's index.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import kotlin.jvm.internal.Intrinsics;

public final class SharedFlowCache {
    public final ProviderSupplier factory;
    public final MutableScatterMap cache;
    public final StateHolder scope;

    public SharedFlowCache(StateHolder scope, ProviderSupplier factory) {
        this.scope = scope;
        this.factory = factory;
        long[] emptyGroup = ScatterMapKt.EmptyGroup;
        this.cache = new MutableScatterMap();
    }

    public final BinaryCallback obtainFlow(int kind, Object obj, Object argument) {
        MutableScatterMap cache = this.cache;
        Object key = obj;
        CachedEntry t = (CachedEntry) cache.get(key);
        // Reuse needs the same kind and an equal argument, compared null-safely. For example,
        // obtainFlow(1, "a", x) twice returns the same flow, but obtainFlow(2, "a", x) then
        // replaces the entry.
        if (t != null && t.kind == kind && Intrinsics.areEqual(t.argument, argument)) {
            ScopeLambda flow = t.content;
            // The flow is created only on first request and stored on the entry, so later matching
            // calls share it.
            if (flow == null) {
                SharedFlowCache owner = t.owner;
                PairLambda producer = new PairLambda(owner, t, (byte) 15);
                flow = new ScopeLambda(818252804, true, producer);
                t.content = flow;
            }
            return flow;
        }
        // Overwrites any earlier entry for the key, so a mismatch drops that entry's flow.
        CachedEntry fresh = new CachedEntry(this, kind, key, argument);
        cache.put(key, fresh);
        ScopeLambda flow = fresh.content;
        if (flow == null) {
            PairLambda producer = new PairLambda(this, fresh, (byte) 15);
            // Stores the new flow on the entry and returns it in one step.
            return fresh.content = new ScopeLambda(818252804, true, producer);
        }
        return flow;
    }

    public final Object resolve(Object key) {
        // A null key returns null without touching the map or the factory.
        if (key == null) {
            return null;
        }
        CachedEntry t = (CachedEntry) this.cache.get(key);
        if (t != null) {
            // A cached entry wins even if its argument is null.
            return t.argument;
        }
        ElementAccessor accessor = (ElementAccessor) this.factory.get();
        int indexOf = accessor.indexOf(key);
        // A key the accessor cannot find, shown by index -1, yields null.
        return indexOf != -1 ? accessor.typeAt(indexOf) : null;
    }
}
