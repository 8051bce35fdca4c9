/*
 * Layout constraints as a layout lambda receives them (the renamed Constraints value class): the
 * packed min/max width and height (see PackedColor and ConstraintsUtils).
 */
package unnamed;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}
