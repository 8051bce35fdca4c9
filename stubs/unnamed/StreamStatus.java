/*
 * Stand-in for CameraX's PreviewView.StreamState (renamed).
 */
package unnamed;

public enum StreamStatus {
    IDLE, STREAMING
}
