/*
 * Click handler that records the chosen export mode on BatchHistoryActivity and closes the given
 * dialog. It then either exports the held items on a background executor into a folder under the
 * app's external Downloads directory while a progress dialog is shown, or builds a timestamped
 * file name and passes it to the activity's export launcher.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.BatchHistoryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ExportClickListener implements View.OnClickListener {
    public final BatchHistoryActivity activity;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final AlertDialog dialog;
    /**
     * Picks the branch in onClick: true runs the background file export, and false goes through
     * exportLauncher with a generated name.
     */
    public final boolean exportToFile;
    public final ArrayList items;

    public ExportClickListener(BatchHistoryActivity activity, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio, AlertDialog dialog, boolean exportToFile, ArrayList items) {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
        this.exportToFile = exportToFile;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        int flag = BatchHistoryActivity.defaultFlag;
        BatchHistoryActivity activity = this.activity;
        CompoundButton compoundButton = firstRadio;
        // firstRadio takes precedence over secondRadio, so if both are checked the mode is 2. If
        // neither is checked, or both radios are null, the mode falls back to 1.
        if (compoundButton != null && compoundButton.isChecked()) {
            activity.exportMode = 2;
        } else {
            CompoundButton compoundButton2 = secondRadio;
            if (compoundButton2 != null && compoundButton2.isChecked()) {
                activity.exportMode = 3;
            } else {
                activity.exportMode = 1;
            }
        }
        dialog.dismiss();
        if (exportToFile) {
            activity.showHighlightCountToast(items);
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir, "HXHcheck");
            if (!file.exists()) {
                file.mkdirs();
            }

            // The progress dialog cannot be cancelled by the user. After this it is referenced
            // only by ProgressDialogCallback, which receives it together with the activity.
            Dialog progressDialog = new AlertDialog.Builder(activity, R.style.check_CustomAlertDialog)
                    .setView(R.layout.check_dialog_progress)
                    .setCancelable(false)
                    .create();
            progressDialog.show();
            // The lookup runs after show(), once the dialog's layout is in place. The null check
            // covers a layout that lacks that id.
            TextView textView = progressDialog.findViewById(R.id.check_tv_message);

            if (textView != null) {
                textView.setText(activity.getString(R.string.check_exporting_stocktake));
            }

            ArrayList list = items;
            BackgroundExecutor.execute(new DispatchTask(activity, file, list, (byte) 0),
                    new ProgressDialogCallback(activity, progressDialog, (byte) 3), null);
        } else {
            activity.showHighlightCountToast(items);
            // exportLauncher.launch receives only the file name, so the items to export are left on
            // activity.currentExportList.
            activity.currentExportList = items;
            String suffix = HighlightCounter.suffixFor(activity.exportMode);
            // The name is a fixed prefix, then the current local time as four-digit year, month,
            // day, an underscore and 24-hour hours, minutes and seconds, then the suffix
            // HighlightCounter gives for the chosen mode.
            String fileName = "盘点商品数据_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + suffix;
            activity.exportLauncher.launch(fileName);
        }
    }
}
