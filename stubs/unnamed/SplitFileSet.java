/*
 * Stand-in for zip4j's NumberedSplitRandomAccessFile (renamed in this app): the parts .zip.001,
 * .zip.002, ... read as one file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class SplitFileSet {
    public final File[] files;
    public final File first;
    private final long[] starts;
    private RandomAccessFile current;
    private int index;

    public SplitFileSet(File[] files, File first) throws IOException {
        this.files = files;
        this.first = first;
        this.starts = new long[files.length + 1];
        for (int i = 0; i < files.length; i++) {
            starts[i + 1] = starts[i] + files[i].length();
        }
        open(0);
    }

    private void open(int i) throws IOException {
        if (current != null) {
            current.close();
        }
        index = i;
        current = new RandomAccessFile(files[i], "r");
    }

    public void seek(long position) throws IOException {
        int i = 0;
        // The part comes from summed part lengths, so parts may differ in size; zip4j divides by
        // the first part's length.
        while (i < files.length - 1 && position >= starts[i + 1]) {
            i++;
        }
        if (i != index) {
            open(i);
        }
        current.seek(position - starts[i]);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int read = current.read(b, off, len);
        while (read == -1 && index < files.length - 1) {
            open(index + 1);
            read = current.read(b, off, len);
        }
        return read;
    }

    public void close() throws IOException {
        current.close();
    }
}
