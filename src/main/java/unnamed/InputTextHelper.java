/*
 * Small text helpers: an input field's trimmed text, string joins and builders, selecting a
 * field's text once it has focus, and the arithmetic bits of colour blending, check digits and
 * hash codes.
 */
package unnamed;

import android.widget.EditText;

public final class InputTextHelper {
    public static String textOf(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    public static String getText(EditText editText) {
        return textOf(editText);
    }

    public static String readText(EditText editText) {
        return textOf(editText);
    }

    public static void selectAllAsync(final EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.selectAll();
            }
        });
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String format(String a, String b) {
        return a + b;
    }

    public static String appendSuffix(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String buildPrefix(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** start + (end - start) * fraction. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** Adds the digit character's value, weighted, to sum. */
    public static int accumulateDigit(char digit, int zero, int weight, int sum) {
        return (digit - zero) * weight + sum;
    }

    /** One step of a data-class hash: (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Composes a content lambda in place with the given changed flags. */
    public static void render(int changed, ScopeLambda content, Composer composer, boolean unused) {
        content.invoke(composer, Integer.valueOf(changed));
    }

    public static void wrapContent(int changed, ScopeLambda content, Composer composer, boolean unused) {
        render(changed, content, composer, unused);
    }
}
