/* Consumes a stream step: sink, input, draft and completion callback. */
package unnamed;

public interface StreamConsumer {
    void consume(DataSink sink, StreamInput input, ProductDraft draft, CompletionCallback callback);
}
