/*
 * The scope a layout lambda measures in (the renamed MeasureScope), over the served one: dp to
 * whole pixels, and the layout result of a size, alignment lines, an optional rulers block and a
 * placement block (S is layout under its shrunk name).
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MeasureScope {
    public final androidx.compose.ui.layout.MeasureScope real;

    public MeasureScope(androidx.compose.ui.layout.MeasureScope real) {
        this.real = real;
    }

    public boolean isLookahead() {
        return real.isLookingAhead();
    }

    public int roundToPx(float dp) {
        float px = dp * real.getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    @SuppressWarnings("unchecked")
    public <R> R layout(int width, int height, Object alignmentLines, Object placement) {
        return (R) real.layout(width, height, lines(alignmentLines), place(placement));
    }

    public <R> R S(int width, int height, Object alignmentLines, Object placement) {
        return layout(width, height, alignmentLines, placement);
    }

    @SuppressWarnings("unchecked")
    public <R> R layoutWithRulers(int width, int height, Object alignmentLines, Object rulers, Object placement) {
        return (R) real.layout(width, height, lines(alignmentLines), (Function1) rulers, place(placement));
    }

    /* The app's placement blocks take the renamed placement scope, cl5, over the served one. */
    @SuppressWarnings("unchecked")
    private static Function1<androidx.compose.ui.layout.Placeable.PlacementScope, kotlin.Unit> place(Object placement) {
        return scope -> {
            ((Function1<Object, Object>) placement).invoke(new cl5(scope));
            return kotlin.Unit.INSTANCE;
        };
    }

    /* Only a real map of alignment lines is handed on; a placeholder stands for none. */
    @SuppressWarnings("unchecked")
    private static Map<androidx.compose.ui.layout.AlignmentLine, Integer> lines(Object lines) {
        return lines instanceof Map ? (Map<androidx.compose.ui.layout.AlignmentLine, Integer>) lines : Collections.emptyMap();
    }
}
