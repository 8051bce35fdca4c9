/*
 * Receives the progress of a long import: a percentage and a message.
 */
package unnamed;

public interface StreamCloser2 {
    void showProgress(int progress, String message);
}
