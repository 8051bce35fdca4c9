/*
 * Background export of stocktake records to a document the user picked: the rows are written in
 * the chosen format to a cache file, which is then copied to the document.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the rows, then copies the file and returns true. Any exception propagates out of call()
 * to whoever runs the task.
 */
public final class ExportTask implements BackgroundTask2 {
    public final byte kind;
    public final int exportMode;
    public final CheckBatchesFragment fragment;
    public final Uri uri;
    public final List records;
    public final ArrayList<ColumnDef> columns;

    public ExportTask(byte kind, int exportMode, CheckBatchesFragment fragment, Uri uri, List records, ArrayList<ColumnDef> columns) {
        this.kind = kind;
        this.exportMode = exportMode;
        this.fragment = fragment;
        this.uri = uri;
        this.records = records;
        this.columns = columns;
    }

    @Override
    public Object call() throws Exception {
        // requireContext throws if the fragment is no longer attached when the task starts. Only
        // the application context is used after that.
        Context context = fragment.requireContext().getApplicationContext();
        // The temporary name depends only on the mode; for example, mode 2 gives stocktake_export
        // followed by the CSV suffix.
        File temp = new File(context.getCacheDir(), "stocktake_export" + HighlightCounter.suffixFor(exportMode));
        ExportFiles.writeRows(records, columns, temp, exportMode);
        try (InputStream in = new FileInputStream(temp); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks. read returns -1 at the end of the file, which stops the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Once writing has succeeded, the temporary file is deleted whether or not the copy
            // succeeds.
            temp.delete();
        }
        return true;
    }
}
