package unnamed;

/* Stand-in for CameraX's Config.Option (renamed): an option id, its value class and a token. */
public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }
}
