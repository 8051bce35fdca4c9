/*
 * Imports a product catalogue file. On the main screen (an AsyncTask given the file path) the
 * Excel or XML file goes into the products table through MainActivity's importers, and the
 * outcome (number of products added, failures) is reported by PendingLoadTask mode 7; the
 * callbacks (FileCallbacks, StringCallbacks) then clean up the file. For the
 * check app (a BackgroundTask2 given a content URI) the document is first copied into the cache
 * and the copy is handed to the callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.example.hxhapp.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImportTask extends AsyncTask<String, Integer, ImportTask.Result> implements BackgroundTask2 {
    /* What an import did: the sheet read, the products added and the rows that failed. */
    public static final class Result {
        public String sheetName;
        public int importedCount;
        public final List<String> failures = new ArrayList<>();
    }

    public MainActivity activity;
    public Object callbacks;
    public Context context;
    public Uri uri;
    public final byte kind;
    public Result result;
    public String error;

    public ImportTask(MainActivity activity, Object callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.kind = 0;
    }

    public ImportTask(Context context, Uri uri, byte kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    private int countProducts() {
        return (Integer) RoomRunner.run(activity.productDao.database, true, false,
                (ConfigAction) c -> ProductQuery.count((androidx.sqlite.SQLiteConnection) c, "SELECT COUNT(*) FROM products"));
    }

    @Override
    protected Result doInBackground(String... paths) {
        try {
            File file = new File(paths[0]);
            int before = countProducts();
            if (file.getName().toLowerCase().endsWith(".xml")) {
                MainActivity.importXmlFile(file, activity.productDao, new ProgressCallback(activity));
            } else {
                MainActivity.importExcelFile(file, activity.productDao, new ProgressCallback(activity));
            }
            Result r = new Result();
            r.importedCount = Math.max(0, countProducts() - before);
            return r;
        } catch (Exception e) {
            error = e.getMessage() != null ? e.getMessage() : e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result r) {
        result = r;
        if (callbacks instanceof Runnable) {
            ((Runnable) callbacks).run();
        }
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new PendingLoadTask(this, (byte) 7));
        }
    }

    /* Check-app role: copies the chosen document into the cache and returns the copy. */
    @Override
    public Object call() throws Exception {
        File copy = new File(context.getCacheDir(), "import_" + System.currentTimeMillis() + ".xlsx");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }
}
