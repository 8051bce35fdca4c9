/*
 * Stand-in for a fling's value converter and decay (renamed Compose internals): a value is carried
 * as the bits of a float in a long, velocity likewise; valueAt gives the distance an exponential
 * decay with this friction travels from that velocity.
 */
package unnamed;

public final class FlingDecay {
    public final float friction;
    public final Object source;

    public FlingDecay(float friction, Object source) {
        this.friction = friction;
        this.source = source;
    }

    public long toValue(float value) {
        return Float.floatToRawIntBits(value);
    }

    public float toValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public long toVelocity(long packed) {
        return packed;
    }

    public long fromVelocity(long packed) {
        return packed;
    }

    public long valueAt(Object source, long velocity, int scale) {
        return toValue(scale * toValue(velocity) / friction);
    }
}
