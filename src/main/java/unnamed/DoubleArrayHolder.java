/*
 * Mutable holder for one double array reference, which starts as null.
 */
package unnamed;

public final class DoubleArrayHolder {
    public double[] values;
}
