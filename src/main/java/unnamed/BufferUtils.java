/*
 * Holds two helpers. One returns the smaller of two per-axis ratios from floats packed into longs.
 * The other XORs a buffer's bytes with a repeating key, one segment at a time.
 */
package unnamed;

public abstract class BufferUtils {
    /**
     * Each long packs two floats, one in the high 32 bits and one in the low 32. For example,
     * widthScale (2, 4) and heightScale (6, 4) give ratios 3 and 1, so the result is 1.
     */
    public static final float minScale(long widthScale, long heightScale) {
        // 高 32 位与低 32 位分别存放两个浮点分量
        float widthRatio = Float.intBitsToFloat((int) (heightScale >> 32)) / Float.intBitsToFloat((int) (widthScale >> 32));
        float heightRatio = Float.intBitsToFloat((int) (heightScale & 0xFFFF_FFFFL)) / Float.intBitsToFloat((int) (widthScale & 0xFFFF_FFFFL));
        float minRatio = Math.min(widthRatio, heightRatio);
        return minRatio;
    }

    // 用密钥循环异或缓冲区的每个分段
    public static void xorBytes(BufferSource2 source, byte[] key) {
        if (source == null) {
            throw null;
        } else if (key == null) {
            throw null;
        } else {
            // idx carries across segments, so the key continues where the previous segment stopped
            // instead of restarting at index 0.
            int idx = 0;
            int keyLength = key.length;
            long totalOffset = 0L;

            do {
                byte[] bytes = source.data;
                int start = source.start;
                int end = source.end;
                if (bytes != null) {
                    for (int i = start; i < end; ++i) {
                        idx %= keyLength;
                        bytes[i] ^= key[idx];
                        ++idx;
                    }
                }

                // Stops, logging "no more bytes", once the current segment's offset equals the
                // holder's total size.
                if (((BufferHolder) source.buffer).size == source.offset) {
                    Logger4.error("no more bytes");
                    return;
                }

                totalOffset = source.offset;
                // The next offset is the current offset plus this segment's length, or 0 when the
                // offset is -1. The loop ends when seek returns -1.
                long offset = totalOffset == -1L ? 0L : totalOffset + (long) (source.end - source.start);
                totalOffset = (long) source.seek(offset);
            } while (totalOffset != -1L);

        }
    }
}
