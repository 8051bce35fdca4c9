/*
 * Stand-in for zip4j's NumberedSplitFileInputStream (renamed in this app): reads an archive split
 * into .zip.001, .zip.002, ... parts.
 */
package unnamed;

import java.io.IOException;

public final class NumberedSplitInput extends SplitInput {
    public SplitFileSet splitFiles;

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return splitFiles.read(b, off, len);
    }

    @Override
    public void prepareFor(FileHeader header) throws IOException {
        splitFiles.seek(header.offsetLocalHeader);
    }

    @Override
    public void close() throws IOException {
        splitFiles.close();
    }
}
