/* Stand-in for CameraX camera2's state adapter (renamed): the camera control whose AE mode low-light boost changes. */
package unnamed;

public class rv6 {
    public volatile int aeMode;
}
