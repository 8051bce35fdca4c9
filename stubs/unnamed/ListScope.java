/*
 * Stand-in for Compose's lazy-list builder (LazyListScope with its interval list) under its renamed
 * name: item and items append intervals of rows with key and content-type lambdas. lazyColumn runs
 * a builder on a fresh scope and hands every interval to the served LazyColumn.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ListScope {
    public final Intervals intervals = new Intervals();

    /* The list's intervals in order; add takes the interval's row count first. */
    public static final class Intervals {
        final List<ListInterval> list = new ArrayList<>();

        public void add(int size, ListInterval interval) {
            if (size > 0) {
                interval.size = size;
                list.add(interval);
            }
        }
    }

    /* One row drawn by a (scope, composer, changed) content. */
    public static void addItem(ListScope scope, ScopeLambda content) {
        ListInterval interval = new ListInterval(null, null, content);
        interval.single = true;
        scope.intervals.add(1, interval);
    }

    /* count rows drawn by a (scope, index, composer, changed) content; mask is the defaults mask. */
    public static void addItems(ListScope scope, int count, Function1 key, ScopeLambda content, int mask) {
        scope.intervals.add(count, new ListInterval(key, null, content));
    }

    /* A served LazyColumn filling its slot, padded by the given PaddingValues, built by content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyColumn(Object padding, Function1 content, Composer composer) {
        Function1<LazyListScope, Unit> build = served -> {
            ListScope scope = new ListScope();
            content.invoke(scope);
            for (ListInterval interval : scope.intervals.list) {
                Function1 key = interval.key == null ? null : index -> interval.key.invoke(index);
                Function1 type = interval.type == null ? index -> null : index -> interval.type.invoke(index);
                served.items(interval.size, key, type, (Function4) (item, index, c, changed) -> {
                    if (interval.single) {
                        interval.item.invoke(item, c, changed);
                    } else {
                        interval.item.invoke(item, index, c, changed);
                    }
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        };
        boolean padded = padding instanceof PaddingValues;
        LazyDslKt.LazyColumn(Mods.fillMaxSize(null).modifier, null, padded ? (PaddingValues) padding : null, false,
                null, null, null, false, null, build, composer.real, 0, padded ? 0x1FA : 0x1FE);
    }
}
