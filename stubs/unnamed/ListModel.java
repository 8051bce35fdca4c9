/*
 * Stand-in for Compose's LazyListState scroll internals (renamed): pending scroll, the current and
 * lookahead measure results, and the hooks a scroll step uses.
 */
package unnamed;

public abstract class ListModel {
    public float pendingScroll;
    public boolean dragStarted;
    public boolean inLookahead;
    public Object layoutInfoState;
    public ListMeasureResult lookaheadResult;
    public MutableValue placementTrigger;
    public Remeasurement remeasurement;

    public abstract boolean canScrollBackward();

    public abstract boolean canScrollForward();

    public abstract void applyMeasureResult(ListMeasureResult result, boolean lookahead, boolean visibleItemsStayedTheSame);

    public abstract void onScrolled(float distance, ListMeasureResult result);

    public abstract ListMeasureResult layoutInfo();
}
