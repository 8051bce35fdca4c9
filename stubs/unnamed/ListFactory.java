package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

/* Stand-in for Kotlin's list builders (renamed): hands on to CollectionsKt. */
public final class ListFactory {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) { return CollectionsKt.listOf(items); }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) { return CollectionsKt.arrayListOf(items); }

    /* The first count items of the array. */
    public static <T> List<T> fromArray(int count, T[] items) {
        return CollectionsKt.listOf(Arrays.copyOf(items, count));
    }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
