/*
 * Stand-in for Okio's Buffer under the name the app uses: a growable byte queue; writing from
 * another buffer moves the bytes.
 */
package unnamed;

import java.util.Arrays;

public final class Buffer2 {
    public byte[] data = new byte[0];
    public long size;

    public final void write(Buffer2 source, long byteCount) {
        int count = (int) Math.min(byteCount, source.size);
        write(source.data, 0, count);
        source.skip(count);
    }

    public final void write(byte[] bytes, int offset, int count) {
        if (size + count > data.length) {
            data = Arrays.copyOf(data, (int) Math.max(size + count, data.length * 2L + 16));
        }
        System.arraycopy(bytes, offset, data, (int) size, count);
        size += count;
    }

    /** Moves up to count bytes into target and returns how many were moved. */
    public final int read(byte[] target, int offset, int count) {
        int n = (int) Math.min(count, size);
        System.arraycopy(data, 0, target, offset, n);
        skip(n);
        return n;
    }

    public final void clear() {
        size = 0;
    }

    public final void skip(long count) {
        int n = (int) Math.min(count, size);
        System.arraycopy(data, n, data, 0, (int) size - n);
        size -= n;
    }
}
