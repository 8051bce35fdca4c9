/* Stand-in for Compose animation's two-value animation vector (renamed). */
package unnamed;

public final class Vector2 {
    public final float v1, v2;

    public Vector2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
