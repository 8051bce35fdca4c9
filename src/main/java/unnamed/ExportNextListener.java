/*
 * Takes the format chosen in the records export dialog: an export asks where to save the file, a
 * share writes it to the cache and offers it to other apps.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;

import com.example.hxhapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * share picks the path. When false, the user is asked where to save; when true, a cache file is
 * written and handed to a chooser.
 */
public final class ExportNextListener implements View.OnClickListener {
    public final CheckBatchesFragment fragment;
    public final RadioGroup formats;
    public final AlertDialog dialog;
    public final List<StocktakeRecord> records;
    public final boolean share;

    public ExportNextListener(CheckBatchesFragment fragment, RadioGroup formats, AlertDialog dialog, List<StocktakeRecord> records, boolean share) {
        this.fragment = fragment;
        this.formats = formats;
        this.dialog = dialog;
        this.records = records;
        this.share = share;
    }

    @Override
    public void onClick(View view) {
        int checked = formats.getCheckedRadioButtonId();
        // CSV maps to 2, TXT to 3, and anything else, including no checked button, maps to 1
        // (xlsx). The mode is stored on the fragment, where the later steps and mimeTypeOf read
        // it.
        fragment.exportMode = checked == R.id.check_rb_csv ? 2 : checked == R.id.check_rb_txt ? 3 : 1;
        dialog.dismiss();
        // Called on both paths, after the dialog is dismissed and before either path continues.
        fragment.showXlsxOnlyWarning(records);
        if (!share) {
            // The records are kept on the fragment so they are still available when the
            // save-location launcher returns.
            fragment.pendingItems = records;
            // The suggested name is the prefix, then a local timestamp in the form
            // yyyyMMdd_HHmmss, then the chosen mode's suffix.
            String name = "盘点商品数据_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                    + HighlightCounter.suffixFor(fragment.exportMode);
            fragment.exportLauncher.launch(name);
            return;
        }
        // The cache directory and a copy of the records are taken on the UI thread before the work
        // moves to the executor.
        File dir = fragment.requireContext().getCacheDir();
        ArrayList rows = new ArrayList(records);
        BackgroundExecutor.EXECUTOR.execute(() -> {
            try {
                // DispatchTask kind 1 runs synchronously on the executor thread and returns the
                // File to be shared.
                File file = (File) new DispatchTask(fragment, dir, rows, (byte) 1).execute();
                BackgroundExecutor.MAIN_HANDLER.post(() -> {
                    // If the fragment was removed while the file was being written, nothing is
                    // shown.
                    if (!fragment.isAdded()) return;
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider the app declares.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType(ExportFiles.mimeTypeOf(fragment.exportMode));
                    send.putExtra(Intent.EXTRA_STREAM, uri);
                    // The ClipData together with the read flag grants the receiving app access to
                    // the uri; the chooser then wraps the intent.
                    send.setClipData(ClipData.newRawUri(null, uri));
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.check_action_choose_app)));
                });
            } catch (Exception e) {
                // Any exception from writing or sharing is passed to ExportCallbacks kind 8 on the
                // main thread.
                BackgroundExecutor.MAIN_HANDLER.post(() -> new ExportCallbacks(fragment, (byte) 8).onError(e));
            }
        });
    }
}
