/* A source of bytes read into a buffer; read returns the count read, or -1 at the end. */
package unnamed;

public interface ByteSource {
    long read(long byteCount, BufferHolder sink);
}
