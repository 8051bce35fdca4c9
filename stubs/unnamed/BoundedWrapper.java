/* A sink that passes on at most limit bytes and drops the rest. */
package unnamed;

public final class BoundedWrapper implements DataSink {
    public final DataSink sink;
    public long remaining;

    public BoundedWrapper(DataSink sink, int limit) {
        this.sink = sink;
        this.remaining = limit;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        long n = Math.min(byteCount, remaining);
        if (n > 0) {
            sink.write(source, n);
            remaining -= n;
        }
    }

    @Override
    public StreamTimeout timeout() {
        return sink.timeout();
    }

    @Override
    public void flush() {
        sink.flush();
    }

    @Override
    public void close() {
        sink.close();
    }
}
