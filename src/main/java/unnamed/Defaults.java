/*
 * Holds one shared OrderDao built with byte 14; loading the class also constructs a
 * DefaultsInitializer and discards it.
 */
package unnamed;

public abstract class Defaults {
    public static final OrderDao DEFAULT = new OrderDao((byte) 14);
    /* The empty modifier that modifier chains start from. */
    public static final ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;

    static {
        new DefaultsInitializer();
    }
}
