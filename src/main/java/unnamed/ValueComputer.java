/*
 * Animation spec over step vectors: duration, value, velocity and end velocity.
 */
package unnamed;

/**
 * Declares four queries that all take the same start value, target and start velocity vectors;
 * velocity and computeAcceleration also take a play time, and maxDistance returns a plain long
 * rather than a vector.
 */
public interface ValueComputer {
    long maxDistance(ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity);

    ProgressSource velocity(long playTime, ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity);

    ProgressSource endVelocity(ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity);

    ProgressSource computeAcceleration(long playTime, ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity);
}
