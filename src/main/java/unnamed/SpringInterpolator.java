/*
 * Moves a damped spring's position toward target each time getInterpolation is called, integrating
 * over the time since the previous call in several midpoint sub-steps. When boundaryMode sets the
 * matching bit, the position is reflected off 0 or 1. Position, velocity and lastTime persist
 * between calls, so inputs must arrive in increasing order. Once isAtRest finds the remaining
 * energy within restThreshold, the position snaps to target.
 */
package unnamed;

final public class SpringInterpolator implements StopInterpolator {
    public double target;
    public double stiffness;
    public float mass;
    public double damping;
    public float velocity;
    public float restThreshold;
    public float position;
    public int boundaryMode;
    public float lastTime;

    @Override
    final public float getInitialVelocity() {
        return 0.0f;
    }

    @Override
    public final boolean isAtRest() {
        // With stiffness 100, mass 1, offset 0.01 and velocity 0, the result is sqrt(100 * 0.0001
        // / 100) = 0.01, which is compared directly with restThreshold.
        final double offset = position - target;
        final double springStiffness = stiffness;
        final double currentVelocity = velocity;
        // Total spring energy expressed as an equivalent displacement
        return Math.sqrt((springStiffness * offset * offset + currentVelocity * currentVelocity * mass) / springStiffness) <= restThreshold;
    }

    @Override
    final public float getInterpolation(final float input) {
        final double elapsed = input - lastTime;
        // A repeated or earlier input skips integration, but lastTime and the rest check still
        // update below.
        if (!(elapsed <= 0.0)) {
            final double springStiffness = stiffness;
            final double springDamping = damping;
            // Split the elapsed time into sub-steps small enough for a stable integration
            final int steps = (int) (9.0 / (Math.sqrt(springStiffness / mass) * elapsed * 4.0) + 1.0);
            final double stepTime = elapsed / steps;
            for (int step = 0; step < steps; step++) {
                float currentPosition = position;
                double pos = currentPosition;
                double goal = target;
                float currentVelocity = velocity;
                double vel = currentVelocity;
                double springMass = mass;
                // Velocity at the half step, from the spring force -k(x - target) and the damping
                // -c * v, divided by mass.
                double midVelocity = (-springStiffness * (pos - goal) - springDamping * vel) / springMass * stepTime / 2.0 + vel;
                // The full-step velocity change, evaluated with the half-step velocity and a
                // half-step position estimate.
                double deltaVelocity = (-(stepTime * midVelocity / 2.0 + pos - goal) * springStiffness - midVelocity * springDamping) / springMass * stepTime;
                float newVelocity = currentVelocity + (float) deltaVelocity;
                velocity = newVelocity;
                // Position advances by the average of the start and end velocities multiplied by
                // stepTime.
                float newPosition = currentPosition + (float) ((deltaVelocity / 2.0 + vel) * stepTime);
                position = newPosition;
                final int mode = boundaryMode;
                if (mode > 0) {
                    // Bit 1 bounces off 0, bit 2 bounces off 1
                    if (newPosition < 0.0F && (mode & 1) == 1) {
                        newPosition = -newPosition;
                        position = newPosition;
                        newVelocity = -newVelocity;
                        velocity = newVelocity;
                    }
                    if (newPosition > 1.0F && (mode & 2) == 2) {
                        // With mode 2, a position of 1.1 becomes 0.9 and the velocity flips sign.
                        position = 2.0F - newPosition;
                        velocity = -newVelocity;
                    }
                }
            }
        }
        // lastTime is updated on every call, so the next call integrates only the new interval.
        lastTime = input;
        if (isAtRest()) {
            // The snap keeps tiny residual motion from being returned once the spring counts as
            // settled.
            position = (float) target;
        }
        return position;
    }
}
