/*
 * Advances a float animation by one frame and forwards the change to a DeltaConsumer. FloatCell
 * state remembers the last value already passed on. Each invoke reads the frame's current value,
 * sends the difference from state, reports to callback and may stop the frame. Mode 0 runs until
 * the magnitude reaches target, while other modes clamp with limitToTarget and stop when the
 * consumer falls short.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollAnimationStep implements oc3 {
    public final byte mode;
    public final float target;
    public final FloatCell state;
    public final DeltaConsumer curve;
    public final oc3 callback;

    public ScrollAnimationStep(float f, FloatCell floatCell, DeltaConsumer consumer, oc3 callback, byte b) {
        this.mode = b;
        this.target = f;
        this.state = floatCell;
        this.curve = consumer;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        float f;
        byte b = this.mode;
        Object unit = at7.a;
        oc3 function1 = this.callback;
        DeltaConsumer consumer = this.curve;
        FloatCell floatCell = this.state;
        float f2 = this.target;
        AnimationFrame frame = (AnimationFrame) obj;
        switch (b) {
            case 0:
                if (Math.abs(((Number) ((MutableValue) frame.valueState).getValue()).floatValue()) >= Math.abs(f2)) {
                    float d = FlingSteps.limitToTarget(((Number) ((MutableValue) frame.valueState).getValue()).floatValue(), f2);
                    // Once the value's magnitude reaches the target's, only the gap up to the
                    // limited value is sent, and then the frame stops.
                    FlingSteps.applyDelta(frame, consumer, function1, d - floatCell.value);
                    frame.stop();
                    floatCell.value = d;
                    break;
                } else {
                    // For example, state 40 and frame value 60 give a delta of 20, and state
                    // becomes 60.
                    FlingSteps.applyDelta(frame, consumer, function1, ((Number) ((MutableValue) frame.valueState).getValue()).floatValue() - floatCell.value);
                    floatCell.value = ((Number) ((MutableValue) frame.valueState).getValue()).floatValue();
                    break;
                }
            default:
                float d2 = FlingSteps.limitToTarget(((Number) ((MutableValue) frame.valueState).getValue()).floatValue(), f2);
                float f3 = d2 - floatCell.value;
                try {
                    f = consumer.consume(f3);
                } catch (CancellationException unused) {
                    frame.stop();
                    f = 0.0f;
                }
                function1.invoke(Float.valueOf(f));
                // The frame stops when more than half a unit went unconsumed (10 wanted, 9
                // consumed) or when clamping changed the value.
                if (Math.abs(f3 - f) > 0.5f || d2 != ((Number) ((MutableValue) frame.valueState).getValue()).floatValue()) {
                    frame.stop();
                }
                // State grows only by what was consumed, so leftover distance shows up in the next
                // delta.
                floatCell.value += f;
                break;
        }
        return unit;
    }
}
