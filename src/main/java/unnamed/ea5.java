/* A callback run when back is pressed. */
package unnamed;

public interface ea5 {
    void handleOnBackPressed();
}
