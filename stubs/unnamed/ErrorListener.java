/* Stand-in for CameraX's SessionConfig error listener (renamed internal). */
package unnamed;

public interface ErrorListener {
    void onError(SessionError error);
}
