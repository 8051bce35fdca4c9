/*
 * Copies bytes between the app's check_app_database file and a content URI when call() runs, in
 * the direction chosen by the mode byte. Mode 0 overwrites the database file with the URI's
 * content. Any other mode writes the file out to the URI, returning null when the file does not
 * exist yet. Both directions stream in 4096-byte chunks and return Boolean.TRUE on success;
 * IOExceptions from opening, reading or writing propagate to the caller.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A BackgroundTask2 that copies the app database to or from a URI.
 */
public final class DatabaseCopyTask implements BackgroundTask2 {
    public final byte mode;
    public final FragmentHost host;
    public final Uri uri;

    public DatabaseCopyTask(FragmentHost screen, Uri uri, byte mode) {
        this.mode = mode;
        this.host = screen;
        this.uri = uri;
    }

    @Override
    public final Object call() throws IOException {
        byte mode = this.mode;
        Uri uri = this.uri;
        Fragment screen = this.host;
        switch (mode) {
            case 0:
                // Replace the local database with the content of the URI
                String databasePath = screen.requireContext().getDatabasePath("check_app_database").getAbsolutePath();
                File dbFile = new File(databasePath);
                InputStream in0 = screen.requireContext().getContentResolver().openInputStream(uri);
                try {
                    // Opening the FileOutputStream truncates the database file before any byte is
                    // read from the URI.
                    try (OutputStream out0 = new FileOutputStream(dbFile)) {
                        byte[] buf = new byte[4096];
                        while (true) {
                            int n = in0.read(buf);
                            if (n == -1) break;
                            out0.write(buf, 0, n);
                        }
                        out0.flush();
                    }
                } catch (Throwable t) {
                    if (in0 != null) {
                        try { in0.close(); } catch (Throwable t2) { t.addSuppressed(t2); }
                    }
                    throw t;
                }
                in0.close();
                return Boolean.TRUE;
            default:
                // Write the local database to the URI; null when there is no database yet
                String databasePath2 = screen.requireContext().getDatabasePath("check_app_database").getAbsolutePath();
                File dbFile2 = new File(databasePath2);
                // Callers get null rather than TRUE when there is no database file to export.
                if (!dbFile2.exists()) {
                    return null;
                }
                try (InputStream in1 = new FileInputStream(dbFile2)) {
                    // The output stream is opened only after the database file is known to exist,
                    // so a missing file never touches the target URI.
                    OutputStream out1 = screen.requireContext().getContentResolver().openOutputStream(uri);
                    try {
                        byte[] buf1 = new byte[4096];
                        while (true) {
                            int n1 = in1.read(buf1);
                            if (n1 == -1) break;
                            out1.write(buf1, 0, n1);
                        }
                        out1.flush();
                    } catch (Throwable t3) {
                        if (out1 != null) {
                            try { out1.close(); } catch (Throwable t4) { t3.addSuppressed(t4); }
                        }
                        throw t3;
                    }
                    out1.close();
                }
                return Boolean.TRUE;
        }
    }
}
