/* Stand-in for okio's Sink (renamed): writes bytes from a buffer; timeout, flush, close. */
package unnamed;

public interface DataSink {
    void write(Buffer2 source, long byteCount);

    StreamTimeout timeout();

    void flush();

    void close();
}
