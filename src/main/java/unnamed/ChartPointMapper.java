/*
 * A single function object whose kind byte picks one of three actions on a SelectionController.
 * Kind 0 returns a ControllerAction of kind 6. Kind 1 dismisses the controller and returns Unit.
 * Any other kind computes a rectangle around the current text selection and returns it in the
 * coordinates passed as the argument. The rectangle's sides come from the root-space positions of
 * the two selection handles and the tops of the cursor rectangles at the mapped selection offsets.
 * It is then translated from the owner's layout coordinates, through window space, into the target
 * coordinates.
 */
package unnamed;

import kotlin.Unit;

public final class ChartPointMapper implements ConfigAction {
    public final byte kind;
    public final SelectionController owner;

    public ChartPointMapper(SelectionController controller, byte b) {
        this.kind = b;
        this.owner = controller;
    }

    public final Object invoke(Object obj) {
        SelectionController owner = this.owner;
        switch (this.kind) {
            case 0:
                return new ControllerAction(owner, (byte) 6);
            case 1:
                owner.dismiss();
                return Unit.INSTANCE;
            default: {
                // Bounds spanned by the selection handles, mapped into the given coordinates.
                Coordinates target = (Coordinates) obj;
                LayoutState state = owner.state;
                Bounds result = Bounds.ZERO;
                Bounds bounds;
                // A null layout state, or one marked disposed, leaves the bounds at Bounds.ZERO.
                if (state != null) {
                    if (state.disposed) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetMapper mapper = owner.offsetMapper;
                        // The selection is packed into one long, with the start offset in the high
                        // 32 bits and the end offset in the low 32 bits. Both offsets go through
                        // offsetMapper before they index the layout.
                        long selection = owner.currentValue().selection;
                        int spanFlag = TextSpan.ZERO;
                        int start = mapper.mapOffset((int) (selection >> 32));
                        int end = owner.offsetMapper.mapOffset((int) (owner.currentValue().selection & 0xffffffffL));
                        LayoutState startState = owner.state;
                        long endHandle = 0L;
                        Coordinates startCoordinates;
                        long startHandle;
                        // Each handle position is mapped into root coordinates. Without
                        // coordinates, the handle stays 0L, which unpacks to x = 0 and y = 0.
                        if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                            startHandle = startCoordinates.toRootOffset(owner.handlePosition(true));
                        } else {
                            startHandle = 0L;
                        }
                        LayoutState endState = owner.state;
                        if (endState != null) {
                            Coordinates endCoordinates = endState.coordinates();
                            if (endCoordinates != null) {
                                endHandle = endCoordinates.toRootOffset(owner.handlePosition(false));
                            }
                        }
                        LayoutState startTopState = owner.state;
                        float endTop = 0.0f;
                        Coordinates startTopCoordinates;
                        float startTop;
                        if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                            TextLayout layout = state.layoutResult();
                            float lineTop = layout != null ? layout.paragraphs.cursorRect(start).top : 0.0f;
                            // Packs an offset with x = 0.0 in the high bits and y = lineTop in the
                            // low bits, maps it to root space, and keeps only the low 32 bits. The
                            // result is the root-space y of the line top at the start offset.
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.toRootOffset(Float.floatToRawIntBits(lineTop)
                                    & 0xffffffffL | (long) zeroBits << 32) & 0xffffffffL));
                        } else {
                            startTop = 0.0f;
                        }
                        LayoutState endTopState = owner.state;
                        if (endTopState != null) {
                            Coordinates endTopCoordinates = endTopState.coordinates();
                            if (endTopCoordinates != null) {
                                TextLayout layout = state.layoutResult();
                                float lineTop = layout != null ? layout.paragraphs.cursorRect(end).top : 0.0f;
                                // Same packing for the end offset: x = 0.0 high, y = lineTop low.
                                // Only the mapped y is kept.
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.toRootOffset((long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // Handles unpack with the x float in the high 32 bits and the y float in
                        // the low 32 bits. left and right are the smaller and larger of the two
                        // handle x values.
                        int startX = (int) (startHandle >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endHandle >> 32);
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float maxY = Math.max(Float.intBitsToFloat((int) (startHandle & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endHandle & 0xffffffffL)));
                        // The bottom is the lower handle y plus 25 density-scaled units. For
                        // example, at density 2.0 with handle y values 100 and 140, the bottom is
                        // 140 + 2.0 * 25 = 190.
                        float bottom = ((DensityImpl) state.textDelegate.density).getDensity() * 25.0f + maxY;
                        bounds = new Bounds(left, top, right, bottom);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                // If the owner has no state or no coordinates, the result is null. If it has
                // coordinates but either side is detached, the result stays Bounds.ZERO.
                LayoutState current = owner.state;
                if (current != null) {
                    Coordinates currentCoordinates = current.coordinates();
                    if (currentCoordinates != null) {
                        if (currentCoordinates.isAttached() && target.isAttached()) {
                            long topLeft = bounds.topLeft();
                            // The top-left corner goes from the owner's root into window space,
                            // then into the target's coordinates. The size is kept unchanged.
                            result = RectFactory.of(target.mapFromWindow(CoordinateUtils.rootOf(currentCoordinates).mapToWindow(topLeft)), bounds.size());
                        }
                        return result;
                    }
                }
                return null;
            }
        }
    }
}
