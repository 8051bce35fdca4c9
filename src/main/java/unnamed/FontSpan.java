/*
 * Applies one font setting to the paint during both drawing and measuring: font feature settings
 * when kind is 0, a typeface for any other kind.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final byte kind;
    /**
     * Must be a String for kind 0 and a Typeface otherwise, or the first layout or draw throws
     * ClassCastException.
     */
    public final Object value;

    public FontSpan(Object obj, byte kind) {
        super();
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                paint.setFontFeatureSettings((String) obj);
                return;
            default:
                paint.setTypeface((Typeface) obj);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                paint.setFontFeatureSettings((String) obj);
                return;
            default:
                paint.setTypeface((Typeface) obj);
                return;
        }
    }
}
