/*
 * Stand-in for zip4j's FileUtils (renamed in this app): the parts of a .zip.001 archive and the
 * permissions stored with an entry.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ZipFileUtil {
    private ZipFileUtil() {
    }

    public static File[] listSplitFiles(File first) {
        String base = first.getPath().substring(0, first.getPath().length() - 3);
        List<File> parts = new ArrayList<File>();
        for (int i = 1; ; i++) {
            File part = new File(base + String.format(java.util.Locale.ROOT, "%03d", i));
            if (!part.exists()) {
                break;
            }
            parts.add(part);
        }
        return parts.toArray(new File[0]);
    }

    /** Applies the Unix permission bits stored in the high bytes of the external attributes. */
    public static void setFileAttributes(Path path, byte[] attributes) {
        if (attributes == null || attributes.length < 4) {
            return;
        }
        int mode = (attributes[3] & 0xff) << 8 | (attributes[2] & 0xff);
        if (mode == 0) {
            return;
        }
        File file = path.toFile();
        file.setReadable((mode & 0444) != 0, (mode & 0044) == 0);
        file.setWritable((mode & 0222) != 0, (mode & 0022) == 0);
        file.setExecutable((mode & 0111) != 0, (mode & 0011) == 0);
    }
}
