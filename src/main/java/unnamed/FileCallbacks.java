/*
 * The file an ImportTask reads; run() removes it once it is no longer needed (a temporary copy,
 * kind 6, or an extracted catalog, kind 5).
 */
package unnamed;

import java.io.File;

public final class FileCallbacks implements Runnable {
    public final File file;
    public final byte kind;

    public FileCallbacks(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (file != null && file.exists() && !file.delete()) {
            android.util.Log.w("ImportTask", "could not delete " + file.getAbsolutePath());
        }
    }
}
