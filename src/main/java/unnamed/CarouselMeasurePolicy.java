/*
 * Measures one child with its width pinned to a fraction of an observed state value, or passes the
 * incoming width range through when there is none; the height range is always passed through
 * unchanged.
 */
package unnamed;

public final class CarouselMeasurePolicy extends NodeBase implements MeasuringNode {

    public float fraction;
    public StateSource maxWidthState;

    @Override
    public final MeasureOutcome measure(MeasureHost measureScope, Item item, long constraints) {
        StateSource source = this.maxWidthState;
        ObservableState state;
        int maxWidth;

        // Resolve constrained maximum width if maxWidthState is active and not default
        if (source != null && ((Number) (state = (ObservableState) source).getValue()).intValue() != Integer.MAX_VALUE) {
            // A missing state, or one holding Integer.MAX_VALUE, means no override; e.g. a state
            // of 400 with fraction 0.5 rounds to 200.
            maxWidth = Math.round(((Number) state.getValue()).floatValue() * fraction);
        } else {
            maxWidth = Integer.MAX_VALUE;
        }

        int targetMaxWidth = maxWidth != Integer.MAX_VALUE
            ? maxWidth
            : ConstraintUtils.maxWidth(constraints);

        // With an override, 200 becomes both the maximum and the minimum width given to pack,
        // forcing the child to exactly that width; the layout then takes the child's own measured
        // size.
        int maxHeight = ConstraintUtils.maxHeight(constraints);

        // Build constrained size using resolved maxWidth
        long constraintBundle = PackedColor.pack(
            targetMaxWidth,
            maxWidth == Integer.MAX_VALUE
                ? ConstraintUtils.minWidth(constraints)
                : maxWidth,
            maxHeight,
            ConstraintUtils.minHeight(constraints)
        );

        MeasuredChild placeable = item.measure(constraintBundle);

        int width = placeable.x;
        int height = placeable.y;

        PlacementBlock layoutHolder = new PlacementBlock(placeable, (byte) 9);

        return measureScope.layout(width, height, AlignmentDefaults.EMPTY, layoutHolder);
    }
}
