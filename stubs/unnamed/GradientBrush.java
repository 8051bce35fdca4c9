/* Compose's Brush.linearGradient over a list of colours (renamed): the served brush. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GradientBrush extends Brush {
    public GradientBrush(List colors) {
        super(gradient(colors));
    }

    private static Object gradient(List colors) {
        List<Object> served = new ArrayList<>();
        for (Object c : colors) {
            long packed = c instanceof HashSeeds ? ((HashSeeds) c).value : (Long) c;
            served.add(Served.call("androidx.compose.ui.graphics.Color", "box-impl", packed));
        }
        return Served.call("androidx.compose.ui.graphics.Brush$Companion", "linearGradient-mHitzGk$default",
                androidx.compose.ui.graphics.Brush.Companion, served, 0L, 0L, 0, 14, null);
    }
}
