/*
 * Holds a static Boolean that stays null until it is set, and one CacheHolder built when the class
 * loads.
 */
package unnamed;

public abstract class SharedCache {
    public static Boolean cachedFlag;
    public static final CacheHolder cache;

    static {
        CacheInitializer initializer = new CacheInitializer((byte) 16);
        cache = new CacheHolder(initializer, (byte) 1);
    }
}
