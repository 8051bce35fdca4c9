package unnamed;

/* Stand-in for the read-only snapshot factory (renamed): the read observer it gets. */
public final class ReadOnlyFactory {
    public final ConfigAction readObserver;
    public final byte kind;

    public ReadOnlyFactory(ConfigAction readObserver, byte kind) {
        this.readObserver = readObserver;
        this.kind = kind;
    }
}
