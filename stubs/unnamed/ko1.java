/*
 * Alignments under their shrunk names (b top start, h center, i bottom center, k top,
 * l centred vertically, m bottom, n start); an instance is an arrangement (see sq).
 */
package unnamed;

import androidx.compose.ui.Alignment;

public class ko1 extends LayoutValue {
    public static final Alignment b = Alignment.Companion.getTopStart();
    public static final Alignment h = Alignment.Companion.getCenter();
    public static final Alignment i = Alignment.Companion.getBottomCenter();
    public static final y10 k = new y10(Alignment.Companion.getTop());
    public static final y10 l = new y10(Alignment.Companion.getCenterVertically());
    public static final y10 m = new y10(Alignment.Companion.getBottom());
    public static final x10 n = new x10(Alignment.Companion.getStart());

    public ko1(Object served) {
        super(served);
    }
}
