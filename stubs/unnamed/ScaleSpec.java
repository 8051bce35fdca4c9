/* Stand-in for Compose animation's Scale (renamed): the scale an effect starts or ends at, around an origin. */
package unnamed;

public class ScaleSpec {
    public float scale = 1f;
    public long transformOrigin;
}
