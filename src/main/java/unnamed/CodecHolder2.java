/*
 * Builds one shared SettingsStore from a p5 factory when the class loads.
 */
package unnamed;

public abstract class CodecHolder2 {
    public static final SettingsStore STORE;

    static {
        p5 factory = new p5((byte) 23);
        STORE = new SettingsStore(factory, (byte) 1);
    }
}
