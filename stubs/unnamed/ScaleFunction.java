package unnamed;

/* Stand-in for Compose's FloatSpringSpec (renamed): a damped spring with a damping ratio and a
 * stiffness; times are in nanoseconds. */
public final class ScaleFunction implements ObjectSource {
    public final float scale;
    public final float maxSize;

    public ScaleFunction(float scale, float maxSize) {
        this.scale = scale;
        this.maxSize = maxSize;
    }

    /* Displacement from the end value after t seconds. */
    private double displacement(double t, double x0, double v0) {
        double w = Math.sqrt(maxSize);
        double z = scale;
        if (z < 1) {
            double wd = w * Math.sqrt(1 - z * z);
            return Math.exp(-z * w * t) * (x0 * Math.cos(wd * t) + (v0 + z * w * x0) / wd * Math.sin(wd * t));
        }
        if (z == 1) {
            return (x0 + (v0 + w * x0) * t) * Math.exp(-w * t);
        }
        double s = Math.sqrt(z * z - 1);
        double r1 = -w * (z - s);
        double r2 = -w * (z + s);
        double c2 = (v0 - r1 * x0) / (r2 - r1);
        return (x0 - c2) * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
    }

    @Override
    public float valueAt(long playTime, float start, float end, float startVelocity) {
        return (float) (end + displacement(playTime / 1e9, start - end, startVelocity));
    }

    @Override
    public float interpolate(long playTime, float start, float end, float startVelocity) {
        return valueAt(playTime, start, end, startVelocity);
    }

    @Override
    public float velocityAt(long playTime, float start, float end, float startVelocity) {
        double t = playTime / 1e9;
        double h = 1e-4;
        double x0 = start - end;
        return (float) ((displacement(t + h, x0, startVelocity) - displacement(Math.max(0, t - h), x0, startVelocity)) / (t + h - Math.max(0, t - h)));
    }

    @Override
    public float endVelocityOf(float start, float end, float startVelocity) {
        return 0f;
    }

    @Override
    public long totalDuration(float start, float end, float startVelocity) {
        // The duration is found by scanning 1 ms steps until value and velocity are both within
        // 0.01 of rest, capped at 10 s; Compose's FloatSpringSpec estimates it from the spring's
        // decay and its visibility threshold, with no such cap.
        long step = 1_000_000L;
        for (long t = 0; t < 10_000L * step; t += step) {
            if (Math.abs(valueAt(t, start, end, startVelocity) - end) < 0.01f
                    && Math.abs(velocityAt(t, start, end, startVelocity)) < 0.01f) {
                return t;
            }
        }
        return 10_000L * step;
    }
}
