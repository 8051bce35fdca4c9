/*
 * A two-way byte stream (a socket) that can be cancelled: its read side and write side.
 */
package unnamed;

public interface SourceCancelable {
    Source getSource();

    Solver getSolver();

    void cancel();
}
