/*
 * A shared tag object identified by its kind byte.
 */
package unnamed;

public final class ByteConfig {
    public static final ByteConfig INSTANCE = new ByteConfig((byte) 0);
    public static final ByteConfig instance = INSTANCE;

    public final byte kind;

    public ByteConfig(byte kind) {
        this.kind = kind;
    }
}
