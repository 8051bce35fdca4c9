/*
 * Stand-in for the callbacks R8 gave one merged class (renamed): a call with its context, a
 * cancellation, and the outcome of a WebSocket upgrade. Each has a default so implementers
 * override what they serve.
 */
package unnamed;

import java.io.IOException;

public interface Invocable {
    default Object invoke(CallContext context, Object value) {
        return null;
    }

    default void cancel() {
    }

    default void onError(IOException exception) {
    }

    default void connectWebSocket(SocketRequest request) {
    }
}
