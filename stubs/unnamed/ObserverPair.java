package unnamed;

/* Stand-in for the nested snapshot factory (renamed): its read and write observers. */
public final class ObserverPair {
    public final ConfigAction readObserver;
    public final ConfigAction writeObserver;
    public final byte kind;

    public ObserverPair(ConfigAction readObserver, ConfigAction writeObserver, byte kind) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
        this.kind = kind;
    }
}
