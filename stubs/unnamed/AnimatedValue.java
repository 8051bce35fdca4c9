/* Stand-in for Compose's Animatable value (renamed): the current value, set at once by snapTo. */
package unnamed;

public class AnimatedValue {
    public volatile Object value;

    public AnimatedValue(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    public void snapTo(Object target) {
        this.value = target;
    }
}
