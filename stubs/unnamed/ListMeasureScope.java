/* Stand-in for Compose's lazy list item provider scope (renamed). */
package unnamed;

public final class ListMeasureScope {
    public final ListState state;
    public final ItemProvider provider;
    public final PrefetchState prefetchState;
    public final Object keyIndexMap;

    public ListMeasureScope(ListState state, ItemProvider provider, PrefetchState prefetchState, Object keyIndexMap) {
        this.state = state;
        this.provider = provider;
        this.prefetchState = prefetchState;
        this.keyIndexMap = keyIndexMap;
    }
}
