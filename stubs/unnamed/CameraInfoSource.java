/*
 * Stand-in for a renamed CameraX camera-pipe interface: a camera's static metadata. Readers such
 * as CameraCharacteristicsReader implement it; KEYS stands for its companion object.
 */
package unnamed;

public interface CameraInfoSource {
    Object KEYS = new Object();
}
