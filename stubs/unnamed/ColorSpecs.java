/*
 * Stand-in for animateColorAsState as menu items call it: the state holds the target colour at
 * once, as a ColorValue.
 */
package unnamed;

public final class ColorSpecs {
    private ColorSpecs() {
    }

    public static BooleanState resolve(Object color, Object spec, Composer composer, int changed, int defaults) {
        long value = color instanceof Number ? ((Number) color).longValue()
                : color instanceof HashSeeds ? ((HashSeeds) color).value
                : color instanceof ColorValue ? ((ColorValue) color).value : HashSeeds.UNSPECIFIED;
        StateHolder<ColorValue> state = new StateHolder<>();
        state.value = new ColorValue(value);
        return state;
    }
}
