/*
 * Exposes one shared EmptyHolder instance, created at class load, on top of SingletonBase.
 */
package unnamed;

public final class EmptyHolder extends SingletonBase {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
