/*
 * Holds a static Paint slot and an LruCache sized 30, neither of which applyFontVariation uses.
 * applyFontVariation reads the current settings and calls setFontVariationSettings once or twice.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

/**
 * Applies font variation settings to a {@link TextView}, clearing them first when they are
 * unchanged so the new value is applied again.
 */
public abstract class FontVariationHelper {
    public static Paint sharedPaint;
    public static final LruCache variationCache = new LruCache(30);

    public static void applyFontVariation(TextView view, String value) {
        String oldValue = view.getFontVariationSettings();
        // Objects.equals also matches two nulls, so a null current value and a null argument take
        // the two-call path.
        if (Objects.equals(oldValue, value)) {
            view.setFontVariationSettings("");
        }
        view.setFontVariationSettings(value);
    }
}
