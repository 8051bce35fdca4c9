/* Stand-in for camera-pipe's request handle (renamed internal). */
package unnamed;

public interface CaptureSessionHandle {
}
