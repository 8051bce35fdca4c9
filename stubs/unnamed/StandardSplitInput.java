/*
 * Stand-in for zip4j's ZipStandardSplitFileInputStream (renamed in this app): a .zip, or a split
 * archive of .z01, .z02, ... parts ending in the .zip file itself.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Unlike zip4j's class, whose constructor takes the archive file, split flag and last split number
 * and opens the file, this stub has none; set file, zipFile, splitArchive and lastSplit before
 * reading.
 */
public final class StandardSplitInput extends SplitInput {
    public int currentSplit;
    public byte[] singleByte = new byte[1];
    public RandomAccessFile file;
    public File zipFile;
    public boolean splitArchive;
    public int lastSplit;

    @Override
    public int read() throws IOException {
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = file.read(b, off, len);
        if ((read == -1 || read < len) && splitArchive && currentSplit < lastSplit) {
            openSplit(currentSplit + 1);
            int more = file.read(b, off + Math.max(read, 0), len - Math.max(read, 0));
            if (more > 0) {
                read = Math.max(read, 0) + more;
            }
        }
        return read;
    }

    private void openSplit(int number) throws IOException {
        File part = zipFile;
        if (number != lastSplit) {
            String name = zipFile.getPath();
            part = new File(name.substring(0, name.lastIndexOf('.')) + (number < 9 ? ".z0" : ".z") + (number + 1));
        }
        if (!part.exists()) {
            throw new ZipExtractException("zip split file does not exist: " + part);
        }
        file.close();
        file = new RandomAccessFile(part, "r");
        currentSplit = number;
    }

    @Override
    public void prepareFor(FileHeader header) throws IOException {
        if (splitArchive && header.diskNumberStart != currentSplit) {
            openSplit(header.diskNumberStart);
        }
        file.seek(header.offsetLocalHeader);
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
        }
    }
}
