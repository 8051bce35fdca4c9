package unnamed;

import androidx.camera.core.UseCase;

/* Stand-in for CameraX's UseCase base (renamed): the real CameraX use case it stands for. */
public class UseCaseItem {
    public final UseCase real;

    public UseCaseItem(UseCase real) {
        this.real = real;
    }
}
