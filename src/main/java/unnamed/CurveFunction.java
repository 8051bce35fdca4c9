/*
 * Evaluates one of eight transfer functions over a TransferParameters set, chosen by the kind
 * byte. Kinds 0, 1, 4 and 5 delegate to TransferCurves. Kinds 2, 3, 6 and the default compute a
 * piecewise power/linear curve inline, where 6 and the default are the inverse forms of 2 and 3.
 */
package unnamed;

public final class CurveFunction implements DoubleTransform {
    public final byte kind;
    public final TransferParameters params;

    public CurveFunction(TransferParameters params, byte b) {
        this.kind = b;
        this.params = params;
    }

    @Override
    public final double evaluate(double d) {
        byte b = this.kind;
        TransferParameters p = this.params;
        switch (b) {
            case 0: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.curveResponse(p, d);
            }
            case 1: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.altCurveResponse(p, d);
            }
            case 2: {
                double scale = p.scale;
                double offset = p.offset;
                double linearScale = p.linearScale;
                double threshold = p.threshold;
                double gamma = p.gamma;
                // At or above threshold the power segment applies; below it, the linear one. For
                // example, scale 1, offset 0, gamma 2, threshold 0.5 and linearScale 0.5 give 0.36
                // for d = 0.6 and 0.2 for d = 0.4.
                return d >= threshold ? Math.pow((scale * d) + offset, gamma) : linearScale * d;
            }
            case 3: {
                double scale = p.scale;
                double offset = p.offset;
                double linearScale = p.linearScale;
                double threshold = p.threshold;
                double powerOffset = p.powerOffset;
                double linearOffset = p.linearOffset;
                double gamma = p.gamma;
                // Same split as kind 2, with powerOffset added to the power segment and
                // linearOffset added to the linear one.
                return d >= threshold ? Math.pow((scale * d) + offset, gamma) + powerOffset : (d * linearScale) + linearOffset;
            }
            case 4: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.curveInverseResponse(p, d);
            }
            case 5: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.altCurveInverseResponse(p, d);
            }
            case 6: {
                double scale = p.scale;
                double offset = p.offset;
                double linearScale = p.linearScale;
                double threshold = p.threshold;
                double gamma = p.gamma;
                // Inverse of kind 2: the split point is threshold * linearScale, the linear
                // segment's output at threshold. With the kind 2 example the split is 0.25, so
                // 0.36 maps back to 0.6 and 0.2 to 0.4.
                return d >= threshold * linearScale ? (Math.pow(d, 1.0d / gamma) - offset) / scale : d / linearScale;
            }
            default: {
                double scale = p.scale;
                double offset = p.offset;
                double linearScale = p.linearScale;
                double threshold = p.threshold;
                double powerOffset = p.powerOffset;
                double linearOffset = p.linearOffset;
                double gamma = p.gamma;
                // Inverse of kind 3: each offset is subtracted before undoing the power or linear
                // step.
                return d >= threshold * linearScale ? (Math.pow(d - powerOffset, 1.0d / gamma) - offset) / scale : (d - linearOffset) / linearScale;
            }
        }
    }
}
