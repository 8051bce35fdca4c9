/* A function from double to double, such as a color space's transfer curve. */
package unnamed;

public interface DoubleTransform {
    double evaluate(double x);
}
