/*
 * Buffers outgoing stream bytes and sends them as data frames only as far as the stream's write
 * window allows. write accumulates and sends full chunks, flush drains the buffer, and close
 * drains it with the final frame flagged. Window checks and credit use are done while holding the
 * stream's monitor, but the frame write itself happens outside it, bracketed by the stream
 * timeout.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class FlowControlSink implements DataSink {
    public final FramedStream stream;
    public final Buffer2 buffer;
    public boolean closed;
    public boolean finished;

    public FlowControlSink(FramedStream stream) {
        this.stream = stream;
        this.buffer = new Buffer2();
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Buffer2 buffer = this.buffer;
        buffer.write(source, byteCount);
        // Emits frames until fewer than 16384 bytes remain, so a 40000-byte buffer sends frames
        // until the leftover is under 16384; the rest waits for the next write, flush or close.
        while (buffer.size >= 16384) {
            emitFrame(false);
        }
    }

    // Waits for write-window credit, then sends as much buffered data as the window allows.
    public final void emitFrame(boolean outFinished) {
        long min;
        synchronized (this.stream) {
            this.stream.timeout.enter();
            try {
                while (true) {
                    FramedStream waitingStream = this.stream;
                    // The wait ends once there is credit, or the sink is finished or closed, or
                    // the stream has an error code; checkOutNotClosed below then decides whether
                    // to go on.
                    if (waitingStream.writeWindow > 0 || this.finished || this.closed || waitingStream.errorCode != 0) {
                        break;
                    }
                    try {
                        waitingStream.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw sneakyThrow(new InterruptedIOException());
                    }
                }
            } finally {
                this.stream.timeout.exit();
            }
            this.stream.checkOutNotClosed();
            min = Math.min(this.stream.writeWindow, this.buffer.size);
            FramedStream creditedStream = this.stream;
            // Credit is deducted inside the lock and before writing, so two emitters never count
            // the same window.
            creditedStream.writeWindow -= min;
        }
        this.stream.timeout.enter();
        try {
            // A frame is marked last only when it carries everything still buffered: with a window
            // of 1000 and 3000 bytes buffered, close sends an unflagged 1000-byte frame and loops.
            boolean isLastFrame = outFinished && min == this.buffer.size;
            FramedStream writingStream = this.stream;
            writingStream.writer.writeData(writingStream.id, isLastFrame, this.buffer, min);
        } finally {
            this.stream.timeout.exit();
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return this.stream.timeout;
    }

    @Override
    public final void close() {
        synchronized (this.stream) {
            if (this.closed) {
                return;
            }
        }
        FramedStream stream = this.stream;
        if (!stream.sink.finished) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    emitFrame(true);
                }
            } else {
                // With nothing buffered, close still sends an empty frame flagged as last.
                stream.writer.writeData(stream.id, true, (Buffer2) null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.writer.flush();
        this.stream.cleanup();
    }

    @Override
    public final void flush() {
        synchronized (this.stream) {
            this.stream.checkOutNotClosed();
        }
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.writer.flush();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
