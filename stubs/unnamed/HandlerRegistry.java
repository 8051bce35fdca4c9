/*
 * Maps a value class to the handler that encodes it (a renamed library internal).
 */
package unnamed;

public interface HandlerRegistry {
    HandlerRegistry putHandler(Class type, Consumer2 handler);
}
