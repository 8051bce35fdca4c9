/* Stand-in for Compose animation's one-value animation vector (renamed). */
package unnamed;

public final class Vector1 {
    public final float value;

    public Vector1(float value) {
        this.value = value;
    }
}
