/*
 * Holds a shared default Config2 built from byte 0 and a mutable static StyleKey store.
 */
package unnamed;

public abstract class AppGlobals {

    public static final Config2 defaults = new Config2((byte) 0);

    public static StyleKey store;
}
