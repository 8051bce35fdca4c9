package unnamed;

/* Stand-in for ML Kit's options wrapper (renamed): holds the builder with the attached payload. */
public final class ConfigWrapper {
    public final ConfigBuilder builder;

    public ConfigWrapper(ConfigBuilder builder) {
        this.builder = builder;
    }
}
