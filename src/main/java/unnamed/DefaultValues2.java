/*
 * Exposes the default CoroutineDispatcherHolder as a shared constant and, during class
 * initialization, also forces BaseFlags to initialize.
 */
package unnamed;

public abstract class DefaultValues2 {

    public static final CoroutineDispatcherHolder DEFAULT_VALUE;

    static {
        CoroutineDispatcherHolder coroutineDispatcherHolder = CoroutineDispatcherHolder.DEFAULT;
        DEFAULT_VALUE = coroutineDispatcherHolder;
        // Reading the flags makes sure BaseFlags is initialized.
        int flags = BaseFlags.DEFAULT_FLAGS;
    }
}
