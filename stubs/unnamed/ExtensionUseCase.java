package unnamed;

/* Stand-in for CameraX's extension use case (renamed): a use case of the extension kind. */
public class ExtensionUseCase extends UseCase {
    public ExtensionUseCase() {
        kind = CaptureKind.EXTENSION;
    }
}
