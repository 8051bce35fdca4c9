/*
 * Stateless encoder, shared through INSTANCE, that writes a LogBatchImpl's logRequests into an
 * EncoderContext under one field descriptor; obj must be a LogBatchImpl and obj2 the context.
 */
package unnamed;

import java.io.IOException;

// Encodes the log requests of a batch under the "logRequest" field.
public final class LogRequestEncoder implements Consumer2 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final EncodedField LOG_REQUEST_DESCRIPTOR = EncodedField.named("logRequest");

    @Override public void encode(Object obj, Object obj2) throws IOException {
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.add(LOG_REQUEST_DESCRIPTOR, ((LogBatchImpl) (LogBatch) obj).logRequests);
    }
}
