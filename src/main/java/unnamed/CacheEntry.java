/*
 * Holds per-key bookkeeping for an on-disk cache. For each of the owner's valueCount values it
 * keeps a length and a clean and a dirty file path in the owner's directory. It also carries a
 * dirty flag, the current editor and a sequence number for other code to update.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {

    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final StreamOwner cache;
    public boolean dirty;

    public ByteHolder currentEditor;
    public long sequenceNumber;

    public CacheEntry(final StreamOwner cache, final String key) {

        this.cache = cache;
        this.key = key;

        var valueCount = cache.valueCount;
        var fileDirectory = cache.directory;

        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];

        // All names are built on one StringBuilder that is cut back to key plus dot after each
        // index. For key a and valueCount 2 the clean files are a.0 and a.1, and the dirty files
        // are a.0.tmp and a.1.tmp.
        var stringBuilder = new StringBuilder(key);
        stringBuilder.append('.');
        var truncateTo = stringBuilder.length();
        for (var i = 0; i < valueCount; i++) {
            stringBuilder.append(i);
            this.cleanFiles[i] = new File(fileDirectory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(fileDirectory, stringBuilder.toString());
            stringBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns the lengths, each preceded by a space.
     */
    public final String formatLengths() {
        var result = new StringBuilder();
        // For lengths {3, 10} the result is " 3 10"; with valueCount 0 nothing is appended.
        for (var length : this.lengths) {
            result.append(' ').append(length);
        }
        return result.toString();
    }
}
