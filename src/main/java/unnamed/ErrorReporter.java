/*
 * Context element that describes where an effect's error came from; report throws the
 * IllegalStateException of a broken internal state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ErrorReporter implements ContextElement {
    /**
     * Every instance shares this one key, so a context holds at most one ErrorReporter.
     */
    public static final ContextKey KEY = new ContextKey();
    public final String description;

    public ErrorReporter(String description) {
        this.description = description;
    }

    public static void report(String message) {
        // Always throws and never returns normally.
        throw new IllegalStateException(message);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        // As a single-element context, only the shared KEY finds this element.
        return key == KEY ? this : null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // Folding over one element applies the operation once, to the initial value and this.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing its own key leaves the empty context. Any other key leaves this context
        // unchanged.
        return key == KEY ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return FlowBuilder.plusDefault(this, context);
    }

    @Override
    public String toString() {
        // The description is the text shown when the context is printed.
        return description;
    }
}
