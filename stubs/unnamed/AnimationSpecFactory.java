/* Stand-in for Compose's spring() with default arguments (renamed): bits of mask select the defaults of damping ratio, stiffness and threshold. */
package unnamed;

public final class AnimationSpecFactory {
    private AnimationSpecFactory() {}

    public static ScaledTransform create(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        if ((mask & 1) != 0) dampingRatio = 1.0f;
        if ((mask & 2) != 0) stiffness = 1500.0f;
        if ((mask & 4) != 0) visibilityThreshold = null;
        return new ScaledTransform(dampingRatio, stiffness, visibilityThreshold);
    }
}
