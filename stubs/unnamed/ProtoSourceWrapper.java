package unnamed;

/* Stand-in for Compose's cross-axis alignment wrapper (renamed): holds the alignment it wraps. */
public final class ProtoSourceWrapper {
    public final ProtoSource source;

    public ProtoSourceWrapper(ProtoSource source) {
        this.source = source;
    }
}
