/*
 * Task that writes a window update for one stream through the connection's writer and always
 * returns Unit.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements ActionFunction {

    public final Http2Connection2 connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Http2Connection2 connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object call() {
        Http2Connection2 connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;

        try {
            connection.writer.writeWindowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            // A write IOException closes the whole connection, passing PROTOCOL_ERROR as both
            // error codes with the cause; it is not rethrown.
            connection.close(code, code, e);
        }

        return Unit.INSTANCE;
    }
}
