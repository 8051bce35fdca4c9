/* Draws the glow behind a view (kind 0): a soft circle in the colour, filling the drawn area. */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlowPainter implements Function1<DrawScope, Unit> {
    /**
     * Fully qualified class name under which Served.call looks up the draw scope members used
     * below.
     */
    private static final String DRAW_SCOPE = "androidx.compose.ui.graphics.drawscope.DrawScope";
    public final long color;
    /**
     * Stored only; invoke does not branch on it, and GlowContent passes 0.
     */
    public final byte kind;

    public GlowPainter(long color, byte kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Unit invoke(DrawScope scope) {
        long size = (long) Served.call(DRAW_SCOPE, "access$getSize-NH-jbRc$jd", scope);
        // The size long packs two floats in its high and low 32 bits; the radius is half the
        // smaller one, so a 200 by 100 area gives a radius of 50 and the circle fits the shorter
        // side.
        float radius = Math.min(Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)) / 2f;
        long center = (long) Served.call(DRAW_SCOPE, "access$getCenter-F1C5BW0$jd", scope);
        // The colour is drawn at 0.3 alpha through HashSeeds.withAlpha, centred on the scope's
        // centre.
        Served.call(DRAW_SCOPE, "drawCircle-VaOC9Bg$default", scope,
                HashSeeds.withAlpha(0.3f, color), radius, center, 0f, null, null, 0, 120, null);
        return Unit.INSTANCE;
    }
}
