/* The context key under which a coroutine exception handler is found. */
package unnamed;

public abstract class ExceptionHandlerKeys {
    public static final ContextKey KEY = new ContextKey();
}
