/* Stand-in for a colour space transfer function (renamed): maps one channel value. */
package unnamed;

public interface TransferFunction {
    double applyTransferFunction(double value);
}
