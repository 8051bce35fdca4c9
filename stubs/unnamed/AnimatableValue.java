/* Stand-in for Compose's Animatable of a Float (renamed): hands on to the served Animatable; the suspend snapTo and animateTo are in AnimatableValueOps.kt. It is the shrunk cj. */
package unnamed;

public final class AnimatableValue extends cj {
    public AnimatableValue(float initial) {
        super(initial);
    }

    public Object currentValue() {
        return real.getValue();
    }
}
