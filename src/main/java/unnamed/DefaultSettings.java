/*
 * Holds a shared ByteConfig built from 27; loading the class also reads ConstantsLoader.INSTANCE.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final ByteConfig DEFAULT = new ByteConfig((byte) 27);

    static {
        ConstantsLoader loader = ConstantsLoader.INSTANCE;
    }
}
