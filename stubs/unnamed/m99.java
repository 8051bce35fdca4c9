package unnamed;

/* Stand-in for protobuf-lite's raw message info (renamed): default instance, info text, objects. */
public final class m99 {
    public final n89 defaultInstance;
    public final String info;
    public final Object[] objects;

    public m99(n89 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
