/*
 * Receives a background task's failure on the main thread (see BackgroundExecutor). Implementers
 * name their method onError, onFailure or showLoadError; a call to onError reaches whichever one
 * they override.
 */
package unnamed;

public interface ErrorHandler2 {
    default void onError(Exception error) {
        onFailure(error);
    }

    default void onFailure(Exception error) {
        showLoadError(error);
    }

    default void showLoadError(Exception error) {
    }
}
