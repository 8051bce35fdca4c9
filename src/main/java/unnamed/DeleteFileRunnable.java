/*
 * Deletes a temporary file (an export cache or an imported copy) once its delay has passed.
 * The kind only tells the callers' uses apart; every kind deletes the file.
 */
package unnamed;

import java.io.File;

public final class DeleteFileRunnable implements Runnable {
    public final File file;
    public final byte kind;

    public DeleteFileRunnable(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
