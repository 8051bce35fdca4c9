/*
 * Ends a product import on the check screen: even kinds report the result, odd kinds the failure;
 * both close the progress dialog and reload the scan page's list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.MainActivityWithNav;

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
        finish(value instanceof ImportTask.Result
                ? activity.getString(R.string.check_import_done, ((ImportTask.Result) value).importedCount)
                : value instanceof String ? (String) value : activity.getString(R.string.check_import_done, 0), false);
    }

    @Override
    public void onError(Exception error) {
        finish(activity.getString(R.string.check_import_failed, String.valueOf(error.getMessage())), true);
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
