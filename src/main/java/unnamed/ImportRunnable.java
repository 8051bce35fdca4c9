/* Background part of a text import on the check screen (kind 24): writes the data to a cache file and returns it. */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class ImportRunnable implements BackgroundTask2 {
    public final Context context;
    public final String data;
    public final byte kind;

    public ImportRunnable(Context context, String data, byte kind) {
        this.context = context;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        File copy = new File(context.getCacheDir(), "import_" + System.currentTimeMillis() + ".txt");
        try (OutputStream out = new FileOutputStream(copy)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
        return copy;
    }
}
