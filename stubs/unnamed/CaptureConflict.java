package unnamed;

/* Stand-in for CameraX's use-case conflict (renamed): the use case and the types it needs. */
public final class CaptureConflict {
    public final String required;
    public final UseCase useCase;

    public CaptureConflict(String required, UseCase useCase) {
        this.required = required;
        this.useCase = useCase;
    }
}
