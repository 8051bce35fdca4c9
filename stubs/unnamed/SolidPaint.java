/*
 * Stand-in for the renamed solid-colour brush of a vector path: the packed colour it fills with.
 */
package unnamed;

public final class SolidPaint {
    public final long color;

    public SolidPaint(long color) {
        this.color = color;
    }
}
