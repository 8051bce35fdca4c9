package unnamed;

/* Stand-in for a CameraX provider config step (renamed); the provider only constructs it. */
public final class ConfigTask {
    public final byte kind;

    public ConfigTask(byte kind) {
        this.kind = kind;
    }
}
