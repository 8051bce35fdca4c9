/*
 * Stand-in for a renamed library internal: reads the range a RangeSource holds.
 */
package unnamed;

public final class RangeMapper {
    private RangeMapper() {
    }

    public static Object toRange(RangeSource source) {
        return source.range;
    }
}
