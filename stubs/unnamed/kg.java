/*
 * Stand-in for Compose's paragraph intrinsics under its shrunk name: the widest line (a) and the
 * widest word (c) of a text, measured with Android's text paint at 14sp in the resolved typeface.
 */
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

import java.util.List;

public final class kg {
    public final String text;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public kg(String text, ii7 style, List<?> spanStyles, List<?> placeholders, r83 density, od2 fontResolver, boolean includeFontPadding) {
        this.text = text == null ? "" : text;
        paint.setTextSize(14f * density.getFontScale() * density.getDensity());
        if (fontResolver != null) paint.setTypeface(fontResolver.resolve(null));
    }

    /** Width of the widest line. */
    public float a() {
        float max = 0f;
        for (String line : text.split("\n")) max = Math.max(max, Layout.getDesiredWidth(line, paint));
        return max;
    }

    /** Width of the widest word. */
    public float c() {
        float max = 0f;
        for (String word : text.split("\\s+")) max = Math.max(max, Layout.getDesiredWidth(word, paint));
        return max;
    }
}
