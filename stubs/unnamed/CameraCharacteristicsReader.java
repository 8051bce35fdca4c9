/*
 * Stand-in for CameraX camera-pipe's camera metadata (renamed internal): the camera's id and its
 * framework CameraCharacteristics, read by key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsReader implements CameraInfoSource {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsReader(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics == null ? null : characteristics.get(key);
    }
}
