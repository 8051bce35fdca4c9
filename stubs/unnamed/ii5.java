/*
 * A vector path node under its shrunk name: moves the pen to (a, b).
 */
package unnamed;

public final class ii5 {
    public final float a, b;

    public ii5(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
