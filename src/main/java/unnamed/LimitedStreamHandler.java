/*
 * Reads a row limit from context slot 1 and a consumer from slot 0, decorates the sink and the
 * callback as needed, then makes a single consume call with the possibly replaced arguments.
 */
package unnamed;

/**
 * Handler that wraps the sink in a {@link BoundedWrapper} when a positive limit is set
 * and then passes the call on to the consumer.
 */
public final class LimitedStreamHandler extends BaseFilter {

    public static final LimitedStreamHandler DEFAULT_INSTANCE = new LimitedStreamHandler(0, 2, 1);

    public LimitedStreamHandler(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void process(
        OpContext context,
        DataSink sink,
        StreamInput input,
        ProductDraft param,
        CompletionCallback cancel
    ) {
        RowLimit rowLimit = (RowLimit) context.get(1);
        // A missing limit reads as 0, and a limit of 0 or below leaves the sink unwrapped.
        int rowLimitValue = rowLimit != null ? rowLimit.value : 0;

        StreamConsumer consumer = (StreamConsumer) context.get(0);

        // Wrap sink with bounded wrapper if a limit is set
        if (rowLimitValue > 0) {
            sink = new BoundedWrapper(sink, rowLimitValue);
        }

        // Wrap callback if provided
        if (cancel != null) {
            // A null callback is passed on as null rather than wrapped.
            cancel = new CallbackWrapper(cancel, input, (byte) 9);
        }

        consumer.consume(sink, input, param, cancel);
    }
}
