/*
 * Default HTTP/2 stream hooks: onReset closes the given stream with REFUSED_STREAM, and onSettings
 * does nothing beyond a null check.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public abstract class StreamHandler {
    public static final DefaultStreamHandler DEFAULT = new DefaultStreamHandler();

    public void onReset(Http2StreamHandle stream) {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }

    /**
     * @param connection     A http2 connection object.
     */
    public void onSettings(Http2Connection2 connection, SparseSlotArray sparseSlotArray) {
        sparseSlotArray.getClass();
    }
}
