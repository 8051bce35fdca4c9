/*
 * Steps of an animated scroll: a value kept from passing its target, and one delta handed to the
 * scroll with the amount used reported, stopping the animation when much of it went unused.
 */
package unnamed;

public final class FlingSteps {
    private FlingSteps() {
    }

    public static float limitToTarget(float value, float target) {
        if (target == 0.0f) {
            return 0.0f;
        }
        return target > 0.0f ? Math.min(value, target) : Math.max(value, target);
    }

    public static void applyDelta(AnimationFrame frame, DeltaConsumer consumer, oc3 callback, float delta) {
        float consumed = consumer.consume(delta);
        callback.invoke(consumed);
        if (Math.abs(delta - consumed) > 0.5f) {
            frame.stop();
        }
    }
}
