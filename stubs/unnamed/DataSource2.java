package unnamed;

/* Stand-in for okhttp's fixed response body (renamed): a buffer of known size. */
public final class DataSource2 {
    public final long size;
    public final BufferHolder b;

    public DataSource2(long size, BufferHolder buffer) {
        this.size = size;
        this.b = buffer;
    }
}
