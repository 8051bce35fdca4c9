/*
 * Stand-in for androidx.activity's ActivityResultCallback (renamed): told the result of a launch.
 * Implementers give invoke; onResult is the name the result registry calls.
 */
package unnamed;

public interface ResultCallback {
    void invoke(Object result);

    default void onResult(Object result) {
        invoke(result);
    }
}
