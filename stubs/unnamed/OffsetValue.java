/* A Dp value (renamed Compose Dp), boxed: the length in dp. */
package unnamed;

public final class OffsetValue {
    public final float value;

    public OffsetValue(float value) {
        this.value = value;
    }
}
