/* An opened camera device, as held by the open camera state. */
package unnamed;

public interface CameraDeviceHandle {
}
