/*
 * Immutable record of a string, an integer index, a RectF and a float score, all fixed at
 * construction.
 */
package unnamed;

import android.graphics.RectF;

public final class RectInfo {
    public final String text;
    public final int index;
    public final RectF bounds;
    public final float score;

    public RectInfo(String str, int i, RectF rectF, float f) {
        this.text = str;
        this.index = i;
        this.bounds = rectF;
        this.score = f;
    }
}
