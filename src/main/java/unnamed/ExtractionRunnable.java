/*
 * Runs one of two follow-up steps for a file on behalf of MainActivity, chosen by the kind code
 * given at construction. Kind 0 hides the activity's progress dialog and starts an ImportTask
 * on the file's absolute path. Any other kind shows a dialog with a text field and two buttons,
 * handled by ExcelImportDialogListener kinds 0 and 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;

import java.io.File;

public final class ExtractionRunnable implements Runnable {

    public final byte kind;

    public final MainActivity activity;

    public final File exporting;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                final MainActivity host = this.activity;
                final File file = this.exporting;
                // Nothing is touched once the activity is finishing or destroyed, so a run that
                // arrives after the screen closes does nothing.
                if (host.isFinishing()) {
                    return;
                }
                if (host.isDestroyed()) {
                    return;
                }
                host.progressDialog.dismiss();
                new ImportTask(host, new FileCallbacks(file, (byte) 5)).execute(new String[] { file.getAbsolutePath() });
            }
            default -> {
                final MainActivity host2 = this.activity;
                final File file2 = this.exporting;
                if (host2.isFinishing()) {
                    return;
                }
                if (host2.isDestroyed()) {
                    return;
                }
                // The text field is created inline and not stored in a field; both button
                // listeners receive the same activity and file.
                final AlertDialog dialog = new AlertDialog.Builder(host2).setTitle("\u89e3\u5bc6\u5931\u8d25").setMessage("\u8bf7\u8f93\u5165\u89e3\u538b\u5bc6\u7801\uff1a").setView(new EditText(host2)).setPositiveButton("\u91cd\u8bd5", new ExcelImportDialogListener(host2, file2, (byte) 0)).setNegativeButton("\u53d6\u6d88", new ExcelImportDialogListener(host2, file2, (byte) 1)).create();
                dialog.show();
            }
        }
    }

    public ExtractionRunnable(final MainActivity activity, final File exporting, final byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.exporting = exporting;
    }
}
