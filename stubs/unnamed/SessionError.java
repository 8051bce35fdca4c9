/* Stand-in for CameraX's SessionConfig error (renamed internal). */
package unnamed;

public class SessionError {
}
