/*
 * Composable content that served Compose can call (composer, changed): the base of the composable
 * lambdas the screens build. Built directly with a kind byte it holds the captured values of a
 * content block whose body is not known here and draws nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ContentLambda implements Function2<Object, Object, Unit> {
    public final Object first;
    public final Object second;
    public final byte kind;
    public final Object[] captured;

    public ContentLambda(Object first, byte kind) {
        this(first, null, kind);
    }

    public ContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.captured = new Object[]{first, second};
    }

    /* The captured values of a screen's content block. */
    public ContentLambda(Object... captured) {
        this.first = captured.length > 0 ? captured[0] : null;
        this.second = captured.length > 1 ? captured[1] : null;
        this.kind = -1;
        this.captured = captured;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
