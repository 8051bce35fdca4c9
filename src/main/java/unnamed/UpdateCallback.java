/*
 * Told whether an update check found a newer version, or why it failed (by default a failure
 * counts as no update).
 */
package unnamed;

public interface UpdateCallback {
    void onResult(boolean updateAvailable);

    default void onError(String error) {
        onResult(false);
    }
}
