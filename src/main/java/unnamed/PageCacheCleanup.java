/*
 * Runs one of two suspend-style cleanup steps for a scroll position index. Kind 0 repositions a
 * GridModel's range observer and drops its page cache when the position actually moves; kind 1
 * asks a Database to evict that index. invoke builds a fresh copy through create and runs its body
 * at once, so every run starts from the same target, index and kind.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class PageCacheCleanup extends SuspendLambda implements BinaryCallback {
    public final byte kind;
    public final ScrollableModel target;
    public final int index;

    public PageCacheCleanup(ScrollableModel target, int index, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 is rebuilt as kind 1, and the target is cast to match, so a target
        // of the wrong type fails here with a ClassCastException.
        switch (this.kind) {
            case (byte) 0:
                return new PageCacheCleanup((GridModel) this.target, this.index, continuation, (byte) 0);
            default:
                return new PageCacheCleanup((Database) this.target, this.index, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case (byte) 0:
                ((PageCacheCleanup) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((PageCacheCleanup) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        ScrollableModel obj2 = this.target;
        switch (b) {
            case (byte) 0:
                ResultKt.throwOnFailure(obj);
                GridModel gridModel = (GridModel) obj2;
                RangeObserver rangeObserver = gridModel.rangeObserver;
                // The cache is kept only when the observer already sits at the same index with
                // offset 0. For index 5, an observer at (5, 0) keeps it, while (5, 12) or (4, 0)
                // clears it.
                if (rangeObserver.index.getValue() != i || rangeObserver.offset.getValue() != 0) {
                    PageCache pageCache = gridModel.pageCache;
                    pageCache.clear();
                    pageCache.entry = null;
                    pageCache.position = -1;
                }
                rangeObserver.update(i, 0);
                rangeObserver.lastKey = null;
                // A null prefetchJob is skipped; otherwise it is cancelled after the observer has
                // moved.
                Job prefetchJob = gridModel.prefetchJob;
                if (prefetchJob != null) {
                    prefetchJob.cancel();
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((Database) obj2).evict(i);
                return unit;
        }
    }
}
