/*
 * Work of the batch history screen: 0 loads the archived stocktakes, 1 shows them, 2 writes the
 * records chosen for export to the document the user picked.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.BatchHistoryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method serves one role for BatchHistoryActivity. call() reads the archived stocktakes
 * through a database transaction, and onSuccess fills the history adapter with such a list.
 * onActivityResult exports currentExportList to the document whose uri it receives. None of the
 * methods read kind.
 */
public final class ActivityCallback implements BackgroundTask2, ValueProducer, ActivityResultCallback<Uri> {
    public final BatchHistoryActivity activity;
    public final byte kind;

    public ActivityCallback(BatchHistoryActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Runs DatabaseAction kind 7 inside DatabaseTransaction.perform on the app database and
        // returns its result unchanged.
        return DatabaseTransaction.perform(AppDatabase.getInstance(activity), true, false, new DatabaseAction((byte) 7));
    }

    @Override
    public void onSuccess(Object value) {
        // A result arriving while the activity is finishing is dropped, so views being torn down
        // are not touched.
        if (activity.isFinishing()) return;
        // A null result counts as an empty list, which clears the adapter and shows the empty
        // text.
        List list = value == null ? new ArrayList() : (List) value;
        // The adapter gets its own copy of the list and is redrawn whole.
        activity.adapter.items = new ArrayList(list);
        activity.adapter.notifyDataSetChanged();
        activity.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(Uri uri) {
        ArrayList records = activity.currentExportList;
        // A null uri from a cancelled picker, or no prepared export list, ends the call with
        // nothing written.
        if (uri == null || records == null) return;
        BackgroundExecutor.EXECUTOR.execute(() -> {
            boolean ok = true;
            // Rows are first written to a cache file whose suffix follows exportMode, then copied
            // to the uri; finally deletes the cache file on success and failure alike.
            File temp = new File(activity.getCacheDir(), "history_export" + HighlightCounter.suffixFor(activity.exportMode));
            try {
                ExportFiles.writeRows(records, activity.columns, temp, activity.exportMode);
                try (InputStream in = new FileInputStream(temp); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read stops returning a positive count.
                    int read;
                    while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // Any exception while writing, opening or copying only flips the result to the
                // failure toast.
                ok = false;
            } finally {
                temp.delete();
            }
            // An effectively final copy, so the UI-thread lambda can capture it.
            boolean success = ok;
            activity.runOnUiThread(() -> Toast.makeText(activity,
                    activity.getString(success ? R.string.check_export_success : R.string.check_title_export_failed), Toast.LENGTH_SHORT).show());
        });
    }
}
