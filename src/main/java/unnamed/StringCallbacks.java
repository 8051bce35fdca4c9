/*
 * The path of a file an ImportTask reads, given as text; run() removes a downloaded temporary
 * copy (temp_download.*) once the import is done and leaves a file the user picked alone.
 */
package unnamed;

import java.io.File;

public final class StringCallbacks implements Runnable {
    public final String path;
    public final byte kind;

    public StringCallbacks(String path, byte kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void run() {
        File file = path == null ? null : new File(path);
        if (file != null && file.getName().startsWith("temp_download") && file.exists()) {
            file.delete();
        }
    }
}
