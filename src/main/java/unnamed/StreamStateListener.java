/* Told when the camera preview's stream state changes. */
package unnamed;

public interface StreamStateListener {
    void onStreamState(androidx.camera.view.PreviewView.StreamState state);
}
