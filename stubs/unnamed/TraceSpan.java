/* Stand-in for a library trace span base (renamed): a named span that records its start and end. */
package unnamed;

public abstract class TraceSpan implements java.io.Closeable {
    public final String tag;

    protected TraceSpan(String tag) {
        this.tag = tag;
    }

    @Override
    public abstract void close();

    public abstract void end();

    public abstract void recordStart(long value);

    public abstract void recordEnd(long value);
}
