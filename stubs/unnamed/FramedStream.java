/*
 * Stand-in for OkHttp's HTTP/2 stream under the name the app uses: the send window, the frame
 * writer and the stream's sink, guarded by the stream's monitor.
 */
package unnamed;

public final class FramedStream {
    public final int id;
    public final StreamTimeout timeout = new StreamTimeout();
    public final FrameWriter writer;
    public final FlowControlSink sink;
    public long writeWindow;
    public int errorCode;

    public FramedStream(int id, long writeWindow, FrameWriter writer) {
        this.id = id;
        this.writeWindow = writeWindow;
        this.writer = writer;
        this.sink = new FlowControlSink(this);
    }

    public final void checkOutNotClosed() {
        if (sink.closed) {
            throw new IllegalStateException("stream closed");
        }
        if (sink.finished) {
            throw new IllegalStateException("stream finished");
        }
        if (errorCode != 0) {
            throw new IllegalStateException("stream was reset: " + errorCode);
        }
    }

    public final synchronized void cleanup() {
        notifyAll();
    }

    /** Writes DATA frames of a stream. */
    public interface FrameWriter {
        void writeData(int streamId, boolean outFinished, Buffer2 source, long byteCount);

        void flush();
    }
}
