/*
 * Ends a product import on the check screen: even kinds report the result, odd kinds the failure;
 * both close the progress dialog and reload the scan page's list. A copied workbook (a File) is
 * first read into the products table off the main thread.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.MainActivityWithNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class ImportCallback implements ValueProducer, ErrorHandler2 {
    public final MainActivityWithNav activity;
    public final Dialog dialog;
    public final byte kind;

    public ImportCallback(MainActivityWithNav activity, Dialog dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (value instanceof File) {
            File file = (File) value;
            BackgroundExecutor.execute(() -> importFile(file), this, new ImportCallback(activity, dialog, (byte) 3));
            return;
        }
        finish(value instanceof ImportTask.Result
                ? activity.getString(R.string.check_import_done, ((ImportTask.Result) value).importedCount)
                : value instanceof String ? (String) value : activity.getString(R.string.check_import_done, 0), false);
    }

    @Override
    public void onError(Exception error) {
        finish(activity.getString(R.string.check_import_failed, String.valueOf(error.getMessage())), true);
    }

    /* Replaces the products with the workbook's rows; the result counts the stored products. */
    public Object importFile(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            ExcelParser.parse(activity.getApplicationContext(), in, null);
        } finally {
            file.delete();
        }
        ImportTask.Result result = new ImportTask.Result();
        RoomDatabase db = (RoomDatabase) AppDatabase.getInstance(activity).getProductBatchDao().database;
        try (Cursor c = db.openHelper.getReadableDatabase().query("SELECT COUNT(*) FROM products")) {
            result.importedCount = c.moveToFirst() ? c.getInt(0) : 0;
        }
        return result;
    }

    public void finish(String message, boolean failed) {
        if (dialog.isShowing()) dialog.dismiss();
        if (activity.isFinishing()) return;
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            if (failed) SnackbarHelper2.showError(root, message); else SnackbarHelper2.showSuccess(root, message);
        }
        Fragment scan = activity.getSupportFragmentManager().findFragmentByTag("destination_scan");
        if (scan instanceof BarcodeCheckFragment) ((BarcodeCheckFragment) scan).loadProductList();
    }
}
