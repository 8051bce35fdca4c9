/* Stand-in for a CameraX capture error callback (renamed). */
package unnamed;

public interface v36 {
    void a(Throwable error);
}
