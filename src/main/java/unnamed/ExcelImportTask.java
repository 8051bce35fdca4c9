/*
 * Imports the Excel file picked on the backup screen: copies it to a temporary file, runs
 * ProductRecordsImporter on a worker thread behind a progress dialog, then reports the count or
 * the messages collected while importing.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;

import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.R;

import java.io.File;

public final class ExcelImportTask {
    public final DataBackupActivity activity;

    public ExcelImportTask(DataBackupActivity activity) {
        this.activity = activity;
    }

    /* Cell text with number formatting undone (1.0 gives 1, 1E3 gives 1000). */
    public static String normalizeNumeric(String value) {
        return ProductRecordsImporter.normalizeNumberText(value);
    }

    public final void execute(Uri uri) {
        DataBackupActivity a = activity;
        // The dialog is kept on the activity and cannot be cancelled, so it stays up until the UI
        // callback below dismisses it.
        a.progressDialog = new AlertDialog.Builder(a).setTitle(a.getString(R.string.batches_importing_title))
                .setMessage(a.getString(R.string.batches_import_wait)).setCancelable(false).show();
        new Thread(() -> {
            // The importer fills both loggers, and the final dialog shows the logger's lines
            // first, then the skipped lines.
            ImportLogger logger = new ImportLogger((byte) 1);
            ImportLogger skipped = new ImportLogger((byte) 1);
            int count;
            File tmp = null;
            try {
                tmp = ProductRecordsImporter.copyUriToTempFile(a, uri);
                // Progress reaches the activity through ProgressListener kind 9.
                count = ProductRecordsImporter.importExcelFile(tmp, a, logger, skipped, new ProgressListener(a, (byte) 9));
            } catch (Exception e) {
                logger.log(a.getString(R.string.batches_import_failed, e.getMessage()));
                // -2 marks a thrown failure. The failure message is logged so the dialog can show
                // it.
                count = -2;
            } finally {
                // The temporary copy is deleted whether the import succeeds or throws. If copying
                // itself failed, tmp is still null and nothing is deleted.
                if (tmp != null) tmp.delete();
            }
            // Copied into an effectively final local so the UI lambda can capture it.
            int imported = count;
            a.runOnUiThread(() -> {
                if (a.progressDialog != null && a.progressDialog.isShowing()) a.progressDialog.dismiss();
                // The dialog is dismissed even when the activity is finishing. In that case no
                // result is shown.
                if (a.isFinishing()) return;
                StringBuilder text = new StringBuilder();
                // A count of 0 or more heads the text as success, for example 12 gives the success
                // text followed by ": 12". With -2, the generic read-failure text is added only
                // when nothing was logged. Any other negative count shows only the collected
                // lines.
                if (imported >= 0) text.append(a.getString(R.string.batches_import_success)).append(": ").append(imported);
                else if (imported == -2 && logger.entries.isEmpty()) text.append(a.getString(R.string.batches_import_failed_read));
                for (String line : logger.entries) text.append('\n').append(line);
                for (String line : skipped.entries) text.append('\n').append(line);
                // trim removes the leading newline left when no heading line was added.
                new AlertDialog.Builder(a).setMessage(text.toString().trim()).setPositiveButton(android.R.string.ok, null).show();
            });
        }).start();
    }
}
