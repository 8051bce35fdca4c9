/*
 * A vector path node under its shrunk name: draws a line by (a, b).
 */
package unnamed;

public final class pi5 {
    public final float a, b;

    public pi5(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
