/*
 * DrawScope's brush drawRect under a renamed name (draw(scope, brush, topLeft, size, alpha, style,
 * defaults mask)): hands on to the served DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class DrawOps {
    private DrawOps() {
    }

    public static void draw(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        Served.call("androidx.compose.ui.graphics.drawscope.DrawScope", "drawRect-AsUm42w$default", scope, brush, topLeft,
                size, alpha, style, null, 0, mask, null);
    }
}
