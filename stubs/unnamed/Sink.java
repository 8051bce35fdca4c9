/* Stand-in for okio's Sink (renamed): takes byteCount bytes from the head of a buffer. */
package unnamed;

public interface Sink {
    void write(long byteCount, BufferHolder source);
}
