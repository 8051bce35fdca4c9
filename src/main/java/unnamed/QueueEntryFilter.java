/*
 * FileFilter accepting only directories: the request directories of the chunk upload queue.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class QueueEntryFilter implements FileFilter {
    public final byte kind;

    public QueueEntryFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
