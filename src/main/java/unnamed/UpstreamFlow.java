/*
 * A flow stage over an upstream flow: every value goes through the stage's action before it is
 * passed on; kind 4 also drops a value equal to the one before it.
 */
package unnamed;

import java.util.function.Consumer;

public final class UpstreamFlow extends SourceFlow {
    public final SourceFlow upstream;
    public Object last = this;

    public UpstreamFlow(SourceFlow upstream, Object action, byte kind) {
        super(action, kind);
        this.upstream = upstream;
    }

    @Override
    public void collect(Consumer<Object> sink) throws Exception {
        upstream.collect(value -> {
            if (kind == 4 && Objects2.areEqual(value, last)) {
                return;
            }
            last = value;
            ((kotlin.jvm.functions.Function1) source).invoke(value);
            sink.accept(value);
        });
    }
}
