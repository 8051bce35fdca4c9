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
}
