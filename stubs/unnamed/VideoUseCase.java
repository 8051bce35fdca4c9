package unnamed;

import androidx.camera.core.Preview;

/* Stand-in for CameraX's Preview use case (renamed): hands on to a real Preview. */
public class VideoUseCase extends UseCaseItem {
    public VideoUseCase(Preview real) {
        super(real);
    }

    public void setSurfaceProvider(Preview.SurfaceProvider provider) {
        ((Preview) real).setSurfaceProvider(provider);
    }

    /** Hands the current surface provider to the Preview again, so it sends a new surface request. */
    public void update() {
        Preview preview = (Preview) real;
        Preview.SurfaceProvider provider = preview.getSurfaceProvider();
        if (provider != null) {
            preview.setSurfaceProvider(provider);
        }
    }
}
