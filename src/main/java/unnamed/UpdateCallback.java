/*
 * Told whether an update check found a newer version.
 */
package unnamed;

public interface UpdateCallback {
    void onResult(boolean updateAvailable);
}
