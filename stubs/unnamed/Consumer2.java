package unnamed;

import java.io.IOException;

/*
 * Stand-in for a library's two-argument value handler (an encoder for one type, renamed): the
 * implementations name their one method differently, so every name hands on to accept, and a
 * handler that overrides none fails for the value.
 */
public interface Consumer2 {
    default void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }

    default void encode(Object value, Object context) throws IOException { accept(value, context); }
    default void fail(Object value, Object context) { accept(value, context); }
    default void throwError(Object value, Object context) { accept(value, context); }
    default void reject(Object value, Object context) { accept(value, context); }
    default void handle(Object value, Object context) { accept(value, context); }
    default void a(Object value, Object context) { accept(value, context); }
}
