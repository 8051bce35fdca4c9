package unnamed;

/* Stand-in for DynamicAnimation's mass state (renamed): value and velocity after a step. */
public final class SpringResult {
    public float value;
    public float velocity;
}
