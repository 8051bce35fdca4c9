/*
 * Stand-in for Compose's SubcomposeMeasureScope (renamed): density conversions (D: dp to px,
 * d0: px to dp), the layout direction, subcompose (X) and layout (S).
 */
package unnamed;

import java.util.List;

public interface e07 {
    int D(float dp);

    float d0(int px);

    l64 getLayoutDirection();

    List<?> X(Object content, Object slotId);

    Object S(int width, int height, Object alignmentLines, Object placement);
}
