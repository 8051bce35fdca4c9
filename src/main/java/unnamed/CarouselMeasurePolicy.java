/*
 * Measures one child with its width pinned to a fraction of an observed state value, or passes the
 * incoming width range through when there is none; the height range is always passed through
 * unchanged.
 */
package unnamed;

public final class CarouselMeasurePolicy extends BaseNode implements MeasuringNode {

    public float fraction;
    public ReadableState maxWidthState;

    @Override
    public final MeasureOutcome measure(MeasureScope measureScope, Item item, long constraints) {
        ReadableState source = this.maxWidthState;
        ReadableState state;
        int maxWidth;

        // Resolve constrained maximum width if maxWidthState is active and not default
        if (source != null && ((Number) (state = (ReadableState) source).getValue()).intValue() != Integer.MAX_VALUE) {
            // A missing state, or one holding Integer.MAX_VALUE, means no override; e.g. a state
            // of 400 with fraction 0.5 rounds to 200.
            maxWidth = Math.round(((Number) state.getValue()).floatValue() * fraction);
        } else {
            maxWidth = Integer.MAX_VALUE;
        }

        int targetMaxWidth = maxWidth != Integer.MAX_VALUE
            ? maxWidth
            : ConstraintsUtils.maxWidth(constraints);

        // With an override, 200 becomes both the maximum and the minimum width given to pack,
        // forcing the child to exactly that width; the layout then takes the child's own measured
        // size.
        int maxHeight = ConstraintsUtils.maxHeight(constraints);

        // Build constrained size using resolved maxWidth
        long constraintBundle = PackedColor.pack(
            targetMaxWidth,
            maxWidth == Integer.MAX_VALUE
                ? ConstraintsUtils.minWidth(constraints)
                : maxWidth,
            maxHeight,
            ConstraintsUtils.minHeight(constraints)
        );

        LayoutNode placeable = item.measure(constraintBundle);

        int width = placeable.width;
        int height = placeable.height;

        PlacementBlock layoutHolder = new PlacementBlock(placeable, (byte) 9);

        return measureScope.layout(width, height, tp2.a, layoutHolder);
    }
}
