/*
 * A coroutine body wrapped for a future (kind 14): running it runs the body in its scope.
 */
package unnamed;

public final class CompleterBlock {
    public final SuspendBody body;
    public final FutureCompleter completer;
    public final Object continuation;
    public final byte kind;

    public CompleterBlock(SuspendBody body, FutureCompleter completer, Object continuation, byte kind) {
        this.body = body;
        this.completer = completer;
        this.continuation = continuation;
        this.kind = kind;
    }

    public Object run(Object scope) {
        return body.invoke(scope, continuation);
    }
}
