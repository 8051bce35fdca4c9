/* A drag orientation (the renamed Compose Orientation) carrying the served one. */
package unnamed;

public final class GestureConfig extends LayoutValue {
    public GestureConfig(Object served) {
        super(served);
    }
}
