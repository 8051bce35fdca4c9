/*
 * Parameters of a colour space transfer curve: gamma and the coefficients a to f under the names
 * the curves read (scale, offset, linearScale, threshold, powerOffset, linearOffset).
 */
package unnamed;

public final class TransferParameters {
    public final double gamma;
    public final double scale;
    public final double offset;
    public final double linearScale;
    public final double threshold;
    public final double powerOffset;
    public final double linearOffset;

    public TransferParameters(double gamma, double scale, double offset, double linearScale, double threshold, double powerOffset, double linearOffset) {
        this.gamma = gamma;
        this.scale = scale;
        this.offset = offset;
        this.linearScale = linearScale;
        this.threshold = threshold;
        this.powerOffset = powerOffset;
        this.linearOffset = linearOffset;
    }
}
