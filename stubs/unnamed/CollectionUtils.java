package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/* Stand-in for Kotlin's collection functions under merged names: hands on to CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    public static <T> List<T> plus(Collection<? extends T> items, T item) {
        return CollectionsKt.plus(items, item);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) { return CollectionsKt.toList(items); }
    public static <T> Set<T> toSet(Iterable<? extends T> items) { return CollectionsKt.toSet(items); }
    public static <T> boolean contains(Iterable<? extends T> items, T item) { return CollectionsKt.contains(items, item); }
    public static <T> T first(List<? extends T> items) { return CollectionsKt.first(items); }
    public static <T> T I(List<? extends T> items) { return CollectionsKt.last(items); }

    /* Items joined with the separator (", " when null), between prefix and postfix. */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, ?> transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder();
        // defaultsMask is ignored and no limit or truncation is applied, unlike Kotlin's
        // joinToString.
        joinTo(items, sb, separator == null ? ", " : separator, prefix, postfix, transform);
        return sb.toString();
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, ?> transform, int defaultsMask) {
        return join(items, separator, prefix, postfix, transform, defaultsMask);
    }

    /* Appends the items, one a line, each through transform. */
    public static StringBuilder joinTo(Iterable<?> items, StringBuilder sb,
            Function1<Object, ?> transform, int defaultsMask) {
        // The separator is always a line break here, while Kotlin's joinTo takes it as an argument
        // defaulting to ", ".
        return joinTo(items, sb, "\n", null, null, transform);
    }

    private static StringBuilder joinTo(Iterable<?> items, StringBuilder sb, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<Object, ?> transform) {
        if (prefix != null) {
            sb.append(prefix);
        }
        int n = 0;
        for (Object item : items) {
            if (n++ > 0) {
                sb.append(separator);
            }
            sb.append(String.valueOf(transform != null ? transform.invoke(item) : item));
        }
        if (postfix != null) {
            sb.append(postfix);
        }
        return sb;
    }
}
