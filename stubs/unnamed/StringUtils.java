package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/* Stand-in for Kotlin's string functions under merged names: hands on to StringsKt. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }
    public static boolean v(CharSequence text) { return StringsKt.isBlank(text); }

    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }

    public static int indexOf(CharSequence text, String part, int from, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, from, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /* The first count characters. */
    public static String take(int count, String text) { return StringsKt.take(text, count); }

    /* Splits on any of the delimiters, keeping every part (Kotlin's split with its defaults). */
    public static List<String> split(CharSequence text, String[] delimiters, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
