/*
 * Steps a damped spring in closed form; any damping ratio above 1 takes the critically damped
 * formula here, unlike SpringForce, which has its own overdamped case.
 */
package unnamed;

/* Stand-in for DynamicAnimation's SpringForce (renamed): a damped spring towards finalPosition;
 * updateValues steps it by deltaTime milliseconds. */
public class SpringAnimation {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float valueThreshold = 0.01f;
    public float velocityThreshold = 0.01f;

    public SpringResult updateValues(double value, double velocity, long deltaTime) {
        double t = deltaTime / 1000.0;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x0 = value - finalPosition;
        double x;
        double v;
        if (z < 1) {
            double wd = w * Math.sqrt(1 - z * z);
            double b = (z * w * x0 + velocity) / wd;
            double e = Math.exp(-z * w * t);
            x = e * (x0 * Math.cos(wd * t) + b * Math.sin(wd * t));
            v = -z * w * x + e * (-wd * x0 * Math.sin(wd * t) + wd * b * Math.cos(wd * t));
        } else {
            double a = x0;
            double b = velocity + w * x0;
            double e = Math.exp(-w * t);
            x = (a + b * t) * e;
            v = b * e - w * x;
        }
        SpringResult result = new SpringResult();
        result.value = (float) (x + finalPosition);
        result.velocity = (float) v;
        return result;
    }
}
