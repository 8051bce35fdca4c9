/* Receives the current camera id list, or the error that replaced it. */
package unnamed;

import java.util.List;

public interface CameraPresenceListener {
    void onSuccess(List cameraIds);

    void onError(Throwable error);
}
