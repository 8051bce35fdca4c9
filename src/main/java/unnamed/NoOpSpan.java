/*
 * A TraceSpan whose close, end and record calls all do nothing; NO_OP is one shared instance for
 * callers that need a span but no tracing.
 */
package unnamed;

public final class NoOpSpan extends TraceSpan {

    public static final NoOpSpan NO_OP = new NoOpSpan("unusedTag");

    public NoOpSpan(final String tag) {
        super(tag);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void end() {
    }

    @Override
    public final void recordStart(long value) {
    }

    @Override
    public final void recordEnd(long value) {
    }
}
