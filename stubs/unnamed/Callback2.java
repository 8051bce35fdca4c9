package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in for merged library lambdas (renamed): the log line of one edit command in a failed
 * batch (the failing one marked "> "), or, kind 15, a test for one listener entry. Other kinds'
 * bodies are not known and fail when called.
 */
public final class Callback2 implements Function1<Object, Object> {
    public final Object target;
    public final Object owner;
    public final byte kind;

    public Callback2(Object currentCommand, Object owner) {
        this.target = currentCommand;
        this.owner = owner;
        this.kind = -1;
    }

    public Callback2(Object target, byte kind) {
        this.target = target;
        this.owner = null;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case -1:
                return (item == target ? "> " : "  ") + item;
            case 15:
                return item == target;
            default:
                throw new IllegalStateException("Callback kind " + kind + " is not available");
        }
    }
}
