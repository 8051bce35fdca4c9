/*
 * Holds one shared ByteHolder instance built with the byte value 2.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final ByteHolder DEFAULT = new ByteHolder((byte) 2);
}
