/*
 * Shared defaults: a packed value from PackedColor.pack and a ByteTagHolder with tag 14.
 */
package unnamed;

public abstract class DefaultValues {

    public static final long DEFAULT_PACKED = PackedColor.pack(0, 0, 0, 0, 15);

    public static final ByteTagHolder DEFAULT_STYLE = new ByteTagHolder((byte) 14);
}
