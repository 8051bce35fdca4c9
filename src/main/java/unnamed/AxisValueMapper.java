/*
 * A one-argument function bound to an AxisScale, where the byte selects the direction. Mode 0
 * clamps the input to [min, max] before applying outputMapper; any other mode applies inputMapper
 * first and clamps its result.
 */
package unnamed;

public final class AxisValueMapper extends BaseLambda implements ConfigAction {
    public final byte mode;
    public final AxisScale parent;

    public AxisValueMapper(AxisScale scale, byte b) {
        super(1);
        this.mode = b;
        this.parent = scale;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        AxisScale parent = this.parent;
        switch (mode) {
            case 0:
                {
                    double value = ((Number) object).doubleValue();
                    // With min 0 and max 10, an input of 15 is clamped to 10 before outputMapper
                    // sees it.
                    return parent.outputMapper.map(Ranges.clamp(value, parent.min, parent.max));
                }
            default:
                {
                    double raw = ((Number) object).doubleValue();
                    return Ranges.clamp(parent.inputMapper.map(raw), parent.min, parent.max);
                }
        }
    }
}
