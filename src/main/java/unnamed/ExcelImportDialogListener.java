/*
 * Handles the buttons of an Excel import password dialog for a picked file. Mode 0 extracts the
 * workbook into the cache directory using the typed password. Any other mode deletes the file and
 * closes the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.example.hxhapp.MainActivity;

import java.io.File;

public final class ExcelImportDialogListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final File file;

    public ExcelImportDialogListener(MainActivity mainActivity, File file, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = this.file;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                EditText editText = (EditText) ((AlertDialog) dialog).findViewById(android.R.id.input);
                // Without the input field no import is tried, and only the progress dialog closes.
                if (editText != null) {
                    String password = editText.getText().toString();
                    try {
                        // Old cached catalogs are deleted first, so findCachedCatalog can only
                        // find what this extraction produces.
                        activity.deleteCacheFile("HXHcommodity.xls");
                        activity.deleteCacheFile("HXHcommodity.xlsx");
                        ExcelWorkbook excelWorkbook = new ExcelWorkbook(file);
                        // The password is set only on encrypted workbooks; otherwise the typed
                        // text is ignored.
                        if (excelWorkbook.isEncrypted()) {
                            excelWorkbook.password = password.toCharArray();
                        }
                        excelWorkbook.extractTo(activity.getCacheDir().getAbsolutePath());
                        File findCachedCatalog = activity.findCachedCatalog();
                        // With no catalog, the source file is deleted at once and MainActivityTask
                        // mode 1 runs on the UI thread.
                        if (findCachedCatalog == null) {
                            file.delete();
                            activity.runOnUiThread(new MainActivityTask(activity, (byte) 1));
                        } else {
                            // With a catalog, the source goes to DeleteFileRunnable 300 ms later
                            // on the main looper, while ExtractionRunnable mode 0 gets the
                            // catalog.
                            new Handler(Looper.getMainLooper()).postDelayed(new DeleteFileRunnable(file, (byte) 1), 300L);
                            activity.runOnUiThread(new ExtractionRunnable(activity, findCachedCatalog, (byte) 0));
                        }
                    } catch (ExcelException e) {
                        // On ExcelException the source file is kept and passed to
                        // ExtractionRunnable mode 1.
                        activity.runOnUiThread(new ExtractionRunnable(activity, file, (byte) 1));
                    }
                } else {
                    activity.progressDialog.dismiss();
                }
                break;
            default:
                file.delete();
                activity.progressDialog.dismiss();
                break;
        }
    }
}
