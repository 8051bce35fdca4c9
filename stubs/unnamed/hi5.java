/*
 * A vector path node under its shrunk name: draws a line to (a, b).
 */
package unnamed;

public final class hi5 {
    public final float a, b;

    public hi5(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
