/*
 * A downloaded catalogue ZIP: tells whether its entries are encrypted and unpacks them into a
 * folder. Encrypted entries need the ZIP library (see README); without it they fail with
 * ExcelException.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ExcelWorkbook {
    public final File file;
    public char[] password;

    public ExcelWorkbook(File file) {
        this.file = file;
    }

    /** True when the first local header has the encryption flag (bit 0) set. */
    public boolean isEncrypted() throws ExcelException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            if (raf.length() < 8 || Integer.reverseBytes(raf.readInt()) != 0x04034b50) {
                throw new ExcelException("not a zip file", null);
            }
            raf.readShort();
            return (Short.reverseBytes(raf.readShort()) & 1) != 0;
        } catch (IOException e) {
            throw new ExcelException(e.getMessage(), e);
        }
    }

    public void extractAll(String destination) throws ExcelException {
        if (isEncrypted()) {
            throw new ExcelException("encrypted zip is not supported", null);
        }
        File root = new File(destination);
        try (ZipFile zip = new ZipFile(file)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    throw new ExcelException("bad entry " + entry.getName(), null);
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            throw new ExcelException(e.getMessage(), e);
        }
    }

    public void extractTo(String destination) throws ExcelException {
        extractAll(destination);
    }
}
