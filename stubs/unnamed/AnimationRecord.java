package unnamed;

/* Stand-in for DynamicAnimation's SpringAnimation state (renamed): value, velocity, frame time,
 * pending end and the spring; subclasses write the value to their property. */
public abstract class AnimationRecord {
    public float value;
    public float velocity;
    public long lastFrameTime;
    public float pendingFinalPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public SpringAnimation spring = new SpringAnimation();

    public abstract void setPropertyValue(float value);

    public abstract void endAnimation(boolean canceled);
}
