/*
 * Builds the rows of a lazy list screen. invoke receives a ListScope and appends rows in a fixed
 * order: a leading item, a header, a list-content block, an optional subtitle and a body. Next
 * come either the item rows, a loading placeholder or an empty notice, then one of two lower
 * sections chosen by modeState, and finally a trailing item. All states and lists come from the
 * constructor and are only read here, and each row lambda gets the subset it needs. Rows appear in
 * call order, so moving a call moves that row on screen.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

public final class ScaffoldContent implements ConfigAction, ComposeLambda {
    public final SnapshotStateList items;
    public final long time;
    public final Context context;
    public final String primaryText;
    public final String secondaryText;
    public final MutableValue headerState;
    public final MutableValue headerModeState;
    public final MutableValue headerFlagState;
    public final MutableValue collapsedState;
    public final MutableValue selectionState;
    public final SnapshotStateList expandedItems;
    public final MutableValue modeState;
    public final MutableValue filterState;
    public final MutableValue sortState;
    public final MutableValue groupState;
    public final MutableValue messageState;
    public final MutableValue queryState;
    public final MutableValue recordsState;
    public final MutableValue countsState;
    public final MutableValue fabState;
    public final MutableValue fabLabelState;
    public final MutableValue bodyState;
    public final SnapshotStateList filters;
    public final MutableValue busyState;
    public final SnapshotStateList selectedItems;
    public final MutableValue filterOptionState;
    public final MutableValue filterModeState;
    public final MutableValue resultsState;
    public final MutableValue actionState;
    public final MutableValue editState;
    public final MutableValue pageState;
    public final MutableValue moreState;
    public final MutableValue footerState;
    public final MutableValue typeState;

    /**
     * Only stores its arguments. The same MutableValue and SnapshotStateList objects are passed on
     * to the row contents built in invoke, so those rows and this builder read one shared state.
     */
    public ScaffoldContent(long time, MutableValue headerState, MutableValue headerModeState, MutableValue headerFlagState, MutableValue collapsedState, MutableValue selectionState, MutableValue modeState, MutableValue filterState, MutableValue sortState, MutableValue groupState, MutableValue messageState, MutableValue queryState, MutableValue recordsState, MutableValue countsState, MutableValue fabState, MutableValue fabLabelState, MutableValue bodyState, MutableValue busyState, MutableValue filterOptionState, MutableValue filterModeState, MutableValue resultsState, MutableValue actionState, MutableValue editState, MutableValue pageState, MutableValue moreState, MutableValue footerState, MutableValue typeState, Context context, SnapshotStateList items, SnapshotStateList expandedItems, SnapshotStateList filters, SnapshotStateList selectedItems, String primaryText, String secondaryText) {
        this.items = items;
        this.time = time;
        this.context = context;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.headerState = headerState;
        this.headerModeState = headerModeState;
        this.headerFlagState = headerFlagState;
        this.collapsedState = collapsedState;
        this.selectionState = selectionState;
        this.expandedItems = expandedItems;
        this.modeState = modeState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.groupState = groupState;
        this.messageState = messageState;
        this.queryState = queryState;
        this.recordsState = recordsState;
        this.countsState = countsState;
        this.fabState = fabState;
        this.fabLabelState = fabLabelState;
        this.bodyState = bodyState;
        this.filters = filters;
        this.busyState = busyState;
        this.selectedItems = selectedItems;
        this.filterOptionState = filterOptionState;
        this.filterModeState = filterModeState;
        this.resultsState = resultsState;
        this.actionState = actionState;
        this.editState = editState;
        this.pageState = pageState;
        this.moreState = moreState;
        this.footerState = footerState;
        this.typeState = typeState;
    }

    /* As the scaffold's content: a lazy column built by invoke below, padded by the scaffold. */
    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        ListScope.lazyColumn(padding, this, (Composer) composer);
        return at7.a;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a ListScope; any other type fails with ClassCastException.
        ListScope scope = (ListScope) input;
        // The leading item is always appended first and trailingItem always last, whichever
        // branches run in between.
        ListScope.addItem(scope, TeamWatchScreens.leadingItem);
        HeaderContent header = new HeaderContent(this.time, this.context, this.primaryText, this.secondaryText, this.headerState, this.headerModeState, this.headerFlagState);
        ListScope.addItem(scope, new ScopeLambda(-631535237, true, header));
        WatchSourceContent listContent = new WatchSourceContent(this.context, this.primaryText, this.secondaryText, this.collapsedState, this.selectionState, this.expandedItems, this.modeState, this.filterState, this.sortState, this.groupState, this.messageState, this.queryState, this.recordsState, this.countsState, this.fabState, this.fabLabelState);
        ListScope.addItem(scope, new ScopeLambda(-462283652, true, listContent));

        // The subtitle row is added only while messageState holds a non-null String, and that
        // value is read once, at build time.
        String message = (String) this.messageState.getValue();
        if (message != null) {
            SubtitleContent subtitle = new SubtitleContent(message, (byte) 0);
            ListScope.addItem(scope, new ScopeLambda(-853656540, true, subtitle));
        }

        BodyContent body = new BodyContent(this.bodyState, this.busyState, this.messageState, this.context, this.items, this.filters, this.selectedItems, this.primaryText, this.secondaryText);
        ListScope.addItem(scope, new ScopeLambda(-293032067, true, body));
        // busyState must hold a non-null Boolean, since it is unboxed. While busy, the placeholder
        // replaces both the empty notice and the item rows, even when items is not empty.
        if ((Boolean) this.busyState.getValue()) {
            ListScope.addItem(scope, TeamWatchScreens.placeholderItem);
        } else if (this.items.isEmpty()) {
            // EmptyContent only needs the time, since there are no items to render.
            EmptyContent empty = new EmptyContent(this.time);
            ListScope.addItem(scope, new ScopeLambda(1522196552, true, empty));
        } else {
            KeyLambda key = new KeyLambda((byte) 18);
            // The row count is taken now, so the interval covers exactly the items present at this
            // build; itemKey and itemType look rows up by index in items.
            int size = this.items.size();
            IndexedKeyLambda itemKey = new IndexedKeyLambda(key, this.items, (byte) 10);
            ItemTypeLambda itemType = new ItemTypeLambda(this.items, (byte) 1);
            ListContent content = new ListContent(this.items, this.time, this.context, this.primaryText, this.secondaryText, this.bodyState, this.busyState, this.items, this.selectedItems, this.messageState);
            ScopeLambda lambda = new ScopeLambda(802480018, true, content);
            // Unlike the other rows, these are registered as one interval of size entries added
            // straight to scope.intervals rather than through addItem.
            scope.intervals.add(size, new ListInterval(itemKey, itemType, lambda));
        }

        // modeState decides the lower section. When modeState holds FALSE, the filter and
        // action rows and their results are shown; otherwise the FAB row and the records and
        // counts groups are shown.
        if (!TeamWatchScreens.isLoadingMore(this.modeState)) {
            FilterContent filter = new FilterContent(this.filterOptionState, this.filterModeState, this.resultsState, this.filters);
            ListScope.addItem(scope, new ScopeLambda(-2102237930, true, filter));
            ActionsContent actions = new ActionsContent(this.filters, this.actionState, this.queryState, this.selectionState, this.messageState, this.context, this.primaryText, this.secondaryText, this.editState, this.resultsState, this.pageState, this.filterModeState, this.moreState, this.filterOptionState, this.footerState);
            ListScope.addItem(scope, new ScopeLambda(1678506701, true, actions));
            // The order of checks matters. Zero results with selection set gives
            // filteredEmptyItem; zero results with selection unset falls through to emptyItem.
            if (TeamWatchScreens.isRefreshing(this.selectionState) && ((List) this.resultsState.getValue()).isEmpty()) {
                ListScope.addItem(scope, TeamWatchScreens.filteredEmptyItem);
            } else if (((List) this.resultsState.getValue()).isEmpty()) {
                ListScope.addItem(scope, TeamWatchScreens.emptyItem);
            } else {
                // resultsState is read again at each use, so it must hold a non-null List. This
                // size fixes how many result rows are added, each keyed through StateKeyLambda.
                int size = ((List) this.resultsState.getValue()).size();
                StateKeyLambda key = new StateKeyLambda(this.resultsState, (byte) 12);
                ItemsContent itemsContent = new ItemsContent(this.filters, this.time, this.resultsState, this.selectedItems);
                ListScope.addItems(scope, size, key, new ScopeLambda(1200845443, true, itemsContent), 4);
                // The footer follows the result rows only when moreState is true and there is at
                // least one result.
                if ((Boolean) this.moreState.getValue()) {
                    ListFooterContent footer = new ListFooterContent(this.context, this.primaryText, this.secondaryText, this.selectionState, this.pageState, this.messageState, this.queryState, this.editState, this.resultsState, this.filterModeState, this.moreState, this.filterOptionState, this.actionState);
                    ListScope.addItem(scope, new ScopeLambda(909020309, true, footer));
                }
            }
        } else {
            FabContent fab = new FabContent(this.collapsedState, this.fabState, this.fabLabelState, (byte) 0);
            ListScope.addItem(scope, new ScopeLambda(1747002143, true, fab));
            // Records appear only when not collapsed and recordsState is non-empty, with the
            // header and descriptor rows placed before the record rows.
            if (!(Boolean) this.collapsedState.getValue() && !((List) this.recordsState.getValue()).isEmpty()) {
                ResultsHeaderContent resultsHeader = new ResultsHeaderContent(this.recordsState, this.selectedItems, this.filterState, this.sortState, this.groupState);
                ListScope.addItem(scope, new ScopeLambda(-1428409414, true, resultsHeader));
                RecordsToolbarContent descriptors = new RecordsToolbarContent(this.recordsState, this.groupState, this.selectedItems, this.filterState, this.sortState, this.bodyState, this.typeState, this.expandedItems);
                ListScope.addItem(scope, new ScopeLambda(-188997007, true, descriptors));
                // The row count is the size of the list that TeamWatchScreens.filterItems returns for
                // the group, selection, filter and sort states, not the raw recordsState size. For
                // example, 10 records of which 3 pass give 3 rows. RecordsContent receives those
                // same states.
                int size = TeamWatchScreens.filterItems(this.groupState, this.selectedItems, this.filterState, this.sortState, (List) this.recordsState.getValue()).size();
                KeyLambda key = new KeyLambda((byte) 16);
                RecordsContent records = new RecordsContent(this.expandedItems, this.time, this.recordsState, this.groupState, this.selectedItems, this.filterState, this.sortState);
                ListScope.addItems(scope, size, key, new ScopeLambda(-2099223421, true, records), 4);
            }

            // The counts group does not depend on the records group: while not collapsed, it
            // appears whenever countsState is non-empty, even if recordsState is empty.
            if (!(Boolean) this.collapsedState.getValue() && !((List) this.countsState.getValue()).isEmpty()) {
                CountHeaderContent countHeader = new CountHeaderContent(this.countsState, (byte) 7);
                ListScope.addItem(scope, new ScopeLambda(465309809, true, countHeader));
                int size = ((List) this.countsState.getValue()).size();
                KeyLambda key = new KeyLambda((byte) 17);
                CountContent counts = new CountContent(this.time, this.countsState);
                ListScope.addItems(scope, size, key, new ScopeLambda(58143482, true, counts), 4);
            }
        }

        ListScope.addItem(scope, TeamWatchScreens.trailingItem);
        // The result is always the constant at7.a, whichever branches ran.
        return at7.a;
    }
}
