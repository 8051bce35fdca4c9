/*
 * The reader and writer of one sync socket.
 */
package unnamed;

public final class SocketStreams {
    public final Object reader;
    public final Object writer;

    public SocketStreams(Object reader, Object writer) {
        this.reader = reader;
        this.writer = writer;
    }
}
