/*
 * Receives the gathered retail report: for export it asks where to save the workbook, for sharing
 * it writes the workbook to the cache and offers it to other apps.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.example.hxhapp.R;

import java.io.File;

/**
 * Each instance carries the date range and flags of one export request, and onSuccess receives the
 * gathered report for it.
 */
public final class PriceQueryResultHandler implements ValueProducer {
    public final PriceQueryFragment fragment;
    public final boolean share;
    public final String start;
    public final String end;
    public final boolean allRecords;

    public PriceQueryResultHandler(PriceQueryFragment fragment, boolean share, String start, String end, boolean allRecords) {
        this.fragment = fragment;
        this.share = share;
        this.start = start;
        this.end = end;
        this.allRecords = allRecords;
    }

    @Override
    public void onSuccess(Object value) {
        LayoutConfig report = (LayoutConfig) value;
        // A detached fragment has no context, so the result is dropped.
        if (fragment.getContext() == null) return;
        if (report == null || report.slotCount == 0) {
            SnackbarHelper2.showWarning(fragment.requireView(), fragment.getString(R.string.check_no_records_to_export));
            return;
        }
        // Outside all-records mode, start and end must have at least ten characters, because their
        // first ten characters form the range in the file name.
        String name = "零售收银_" + (allRecords ? "全部" : start.substring(0, 10) + "_" + end.substring(0, 10)) + "_" + RetailWebServer.timestamp() + ".xlsx";
        if (!share) {
            // The report is kept in queryHelper while the save location is picked. The helper is
            // created on first use.
            if (fragment.queryHelper == null) fragment.queryHelper = new PriceQueryHelper();
            fragment.queryHelper.pendingExport = report;
            fragment.exportLauncher.launch(name);
            return;
        }
        File file = new File(fragment.requireContext().getCacheDir(), name);
        BackgroundExecutor.EXECUTOR.execute(() -> {
            try {
                // DispatchTask kind 12 writes the workbook into the cache file first. The content
                // URI is made only after the file exists.
                new DispatchTask(fragment, report, Uri.fromFile(file), (byte) 12).execute();
                Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "com.example.hxhapp.provider", file);
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser is started on the main thread, and the URI carries a read grant so
                // the receiving app can open the file.
                BackgroundExecutor.MAIN_HANDLER.post(() -> fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.check_export_share_title))));
            } catch (Exception e) {
                // Any failure during writing or URI creation is reported on the main thread
                // through ResultCallback2 kind 12.
                BackgroundExecutor.MAIN_HANDLER.post(() -> new ResultCallback2(fragment, (byte) 12).onError(e));
            }
        });
    }
}
