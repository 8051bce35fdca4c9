/*
 * Applies a fixed letter spacing to text, converted each time to the em-based value that
 * Paint.setLetterSpacing expects. Drawing and measuring use the same conversion, so measured and
 * drawn widths agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {
    public final float letterSpacing;


    public LetterSpacingSpan2(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        float textSize = tp.getTextSize();
        float scaleX = tp.getTextScaleX();
        // Divides the stored spacing by text size times horizontal scale; 2 with size 20 and scale
        // 1 gives 0.1 em. A zero product leaves the paint unchanged rather than dividing by zero.
        float scaledSize = textSize * scaleX;
        if (scaledSize == 0.0F) {
            return;
        } else {
            tp.setLetterSpacing(this.letterSpacing / scaledSize);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        float textSize = tp.getTextSize();
        float scaleX = tp.getTextScaleX();
        float scaledSize = textSize * scaleX;
        if (scaledSize == 0.0F) {
            return;
        } else {
            tp.setLetterSpacing(this.letterSpacing / scaledSize);
        }
    }

}
