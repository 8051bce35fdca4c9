/*
 * Stand-in for kotlinx.coroutines' CoroutineScope(context) (renamed): a scope holding its context.
 */
package unnamed;

public final class CoroutineScopes {
    public final Object context;

    private CoroutineScopes(Object context) {
        this.context = context;
    }

    public static CoroutineScopes scopeOf(CoroutineEnv context) {
        return new CoroutineScopes(context);
    }

    public static CoroutineScopes create(Object context) {
        return new CoroutineScopes(context);
    }
}
