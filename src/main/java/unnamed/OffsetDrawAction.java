/*
 * Draws one horizontal line across the full draw width in the given color, with stroke width equal
 * to radius in pixels and centred at half that width, so the stroke's top edge lies at y = 0.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetDrawAction implements ConfigAction {

    public final float radius;
    public final long color;

    public OffsetDrawAction(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintScope drawScope = (PaintScope) obj;
        float kRadius = drawScope.toPx(radius);
        float kRadiusDiv2 = drawScope.toPx(radius) / 2.0f;

        // Start point: x = 0, y = kRadius / 2
        long offset = Float.floatToRawIntBits(kRadiusDiv2) & 0xFFFFFFFFL
                    | ((long) Float.floatToRawIntBits(0.0f) << 32);

        long size = drawScope.getSize();
        // Size keeps the width in its high 32 bits; e.g. a radius of 8 px gives an 8 px stroke
        // running at y = 4 from 0 to the width.
        float width = Float.intBitsToFloat((int) (size >> 32));

        float ovalWidth = drawScope.toPx(radius) / 2.0f;

        // End point: x = width, y = kRadius / 2
        long ovalSize = ((long) Float.floatToRawIntBits(width) << 32)
                      | (Float.floatToRawIntBits(ovalWidth) & 0xFFFFFFFFL);

        PaintScope.drawLine(
            drawScope, color, offset, ovalSize, kRadius, 0, 496
        );

        return Unit.INSTANCE;
    }
}
