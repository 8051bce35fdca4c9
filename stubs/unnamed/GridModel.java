/*
 * Stand-in for Compose's LazyGridState internals (renamed): pending scroll, the current and
 * lookahead measure results, the line layout and the prefetcher that a scroll step and a
 * prefetch pass use.
 */
package unnamed;

public abstract class GridModel implements ScrollableModel {
    public final RangeObserver rangeObserver = new RangeObserver();
    public final PageCache pageCache = new PageCache();
    public Job prefetchJob;
    public static ValueHolder2 defaultHolder;
    public float pendingScroll;
    public boolean inLookahead;
    public Object layoutInfoState;
    public GridMeasureResult lookaheadResult;
    public MutableValue placementTrigger;
    public Remeasurement remeasurement;
    public boolean hasFixedLayout;
    public PageLayout fixedLayout;
    public Object layoutState;
    public PrefetchScheduler prefetcher;

    public abstract boolean canScrollBackward();

    public abstract boolean canScrollForward();

    public abstract void applyMeasureResult(GridMeasureResult result, boolean lookahead, boolean visibleItemsStayedTheSame);

    public abstract void onScrolled(float distance, GridMeasureResult result);

    public abstract GridMeasureResult layoutInfo();
}
