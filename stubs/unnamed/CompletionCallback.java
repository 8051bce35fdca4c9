/* Told when a stream step completes (a renamed library internal). */
package unnamed;

public interface CompletionCallback {
}
