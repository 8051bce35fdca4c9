/* Stand-in for Compose's text drag observer (renamed): told where a drag starts, how it moves and when it ends. */
package unnamed;

public interface InputHandler {
    void onStart(long startPoint);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}
