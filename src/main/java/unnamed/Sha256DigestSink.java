/*
 * Wraps another sink and feeds every written byte range into a SHA-256 digest before passing the
 * same write on, so digest builds up over all data that goes through. write walks the buffer's
 * linked segments from head, hashing j bytes in total, then hands the unchanged buffer to
 * delegate.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256DigestSink extends ForwardingSink {

    public final MessageDigest digest;

    public Sha256DigestSink(Sink sink) throws NoSuchAlgorithmException {
        super(sink);
        this.digest = MessageDigest.getInstance("SHA-256");
    }

    @Override
    public final void write(long j, BufferHolder byteBuf) {
        ArgChecks.checkOffsetAndCount(byteBuf.size, 0, j);

        Segment segment = byteBuf.head;

        // Hash the bytes segment by segment before passing them on.
        long j2 = 0;
        while (j2 < j) {
            // Takes the smaller of the bytes still owed and the bytes left in this segment; for
            // example, j = 10 with segments of 6 and 8 bytes hashes 6 and then 4.
            int min = (int) Math.min(j - j2, (long) (segment.limit - segment.pos));

            byte[] bArr = segment.data;
            int i = segment.pos;
            digest.update(bArr, i, min);

            j2 += (long) min;
            segment = segment.next;
        }
        delegate.write(j, byteBuf);
    }
}
