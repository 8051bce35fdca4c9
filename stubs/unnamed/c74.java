/*
 * Holds the layout node factory under its shrunk name.
 */
package unnamed;

public final class c74 {
    public static final vm3 Z = new vm3((byte) 0);
}
