package unnamed;

/* Stand-in for CameraX's Preview use case (renamed) in a use-case list. */
public class PreviewUseCase extends UseCaseItem {
    public PreviewUseCase(androidx.camera.core.UseCase real) {
        super(real);
    }
}
