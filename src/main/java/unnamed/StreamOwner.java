/*
 * A small file cache in one directory: each entry keeps valueCount files, written to a ".tmp"
 * file first and made current when its editor is released successfully.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;

public class StreamOwner {
    public final File directory;
    public final int valueCount;
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<String, CacheEntry>();

    public StreamOwner(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Finishes the edit held by editor: keeps the written files on success, drops them otherwise. */
    public synchronized void release(ByteHolder editor, boolean success) {
        for (CacheEntry entry : entries.values()) {
            if (entry.currentEditor != editor) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    File clean = entry.cleanFiles[i];
                    clean.delete();
                    dirty.renameTo(clean);
                    entry.lengths[i] = clean.length();
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            entry.dirty = !success;
            return;
        }
    }
}
