/*
 * A cold flow of values: kind 0 emits the current value of its source once per collection.
 * Subclasses transform an upstream flow.
 */
package unnamed;

import java.util.function.Consumer;

public class SourceFlow {
    public final Object source;
    public final byte kind;

    public SourceFlow(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    public void collect(Consumer<Object> sink) throws Exception {
        sink.accept(((Continuation2) source).current());
    }
}
