/*
 * A restart scope under its shrunk name: d is the block that composes the group again.
 */
package unnamed;

public final class g16 {
    public Object d;
}
