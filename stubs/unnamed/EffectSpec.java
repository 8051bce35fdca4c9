/*
 * Stand-in for the values an enter or exit effect starts from (renamed): whether it is active, the
 * alpha, scale, transform origin and slide offset, and the scale's visibility threshold.
 */
package unnamed;

public class EffectSpec {
    public boolean active;
    public float alpha = 1f, scale = 1f;
    public long transformOrigin, offset;
    public Threshold visibilityThreshold;

    public boolean isActive() {
        return active;
    }
}
