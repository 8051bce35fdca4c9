/*
 * Background work of the batch list screen, by kind: 2 reloads the list with the chosen area and
 * status filter (all, expired, expiring within the configured days), 1 exports the batches as an
 * Excel file in the app's documents folder, 3 exports them and opens the share sheet. Built with
 * the main screen it refreshes the main screen's sticky summary once the save has settled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.ViewBatchesActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The result type depends on kind: null for kind 0, the filtered list for kind 2, the written File
 * for an export, or the caught Exception when an export fails.
 */
public final class RecordsLoadTask extends AsyncTask<Void, Void, Object> {
    public final Activity activity;
    public final byte kind;

    /**
     * With kind 0, doInBackground returns at once and onPostExecute only refreshes the sticky bar.
     */
    public RecordsLoadTask(MainActivity activity) {
        this(activity, (byte) 0);
    }

    public RecordsLoadTask(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        if (kind == 0) {
            return null;
        }
        // Every kind other than 0 needs the batch screen, for its DAO, filters, list and exporter.
        ViewBatchesActivity screen = (ViewBatchesActivity) activity;
        List<ProductBatch> all = (List<ProductBatch>) screen.batchDao.getAllRecords();
        // Any kind other than 2 exports; kind 1 keeps the file and every other value goes to the
        // share path.
        if (kind != 2) {
            try {
                // The stamp has one-second resolution, so exports in different seconds get
                // distinct file names.
                String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File dir = kind == 1 ? screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) : new File(screen.getCacheDir(), "shared");
                // getExternalFilesDir can return null when external storage is unavailable, so
                // kind 1 then falls back to internal files.
                if (dir == null) dir = screen.getFilesDir();
                dir.mkdirs();
                File file = new File(dir, "商品记录表_" + stamp + ".xlsx");
                screen.exportXlsx(all, file);
                return file;
            } catch (Exception e) {
                // The exception is returned rather than thrown, so onPostExecute can show its
                // message on the UI thread.
                return e;
            }
        }
        // Both dates use yyyy-MM-dd, so plain string comparison below follows calendar order.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_YEAR, DaysConfig.getDays(screen));
        String soonText = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(soon.getTime());
        String area = screen.selectedArea;
        String filter = screen.defaultAreaFilter;
        List<ProductBatch> shown = new ArrayList<>();
        for (ProductBatch b : all) {
            // The area filter applies only when an area is set and it is not the all choice.
            if (area != null && !area.isEmpty() && !"全部".equals(area) && !area.equals(b.getArea())) continue;
            // A missing expiry becomes empty, which fails both status tests, so such batches
            // appear only without a status filter.
            String exp = b.getExpirationDate() == null ? "" : b.getExpirationDate();
            if ("已过期".equals(filter) && !(exp.length() > 0 && exp.compareTo(today) < 0)) continue;
            // Both ends are inclusive. With 3 configured days, a batch expiring today or exactly 3
            // days out is kept, and one 4 days out is dropped.
            if ("临期".equals(filter) && !(exp.length() > 0 && exp.compareTo(today) >= 0 && exp.compareTo(soonText) <= 0)) continue;
            shown.add(b);
        }
        return shown;
    }

    @Override
    protected void onPostExecute(Object result) {
        // A finishing screen gets no toast, list update or share sheet.
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            ((MainActivity) activity).refreshStickyBar();
            return;
        }
        ViewBatchesActivity screen = (ViewBatchesActivity) activity;
        if (result instanceof Exception) {
            Toast.makeText(screen, String.valueOf(((Exception) result).getMessage()), Toast.LENGTH_LONG).show();
        } else if (kind == 2) {
            // The backing list is refilled in place rather than replaced, and then the adapter is
            // told to redraw.
            screen.batches.clear();
            screen.batches.addAll((List<ProductBatch>) result);
            screen.batchAdapter.notifyDataSetChanged();
        } else if (kind == 1) {
            Toast.makeText(screen, ((File) result).getAbsolutePath(), Toast.LENGTH_LONG).show();
        } else {
            // The authority is the package name plus ".provider", which must match the
            // FileProvider declared for the app.
            Uri uri = FileProvider.getUriForFile(screen, screen.getPackageName() + ".provider", (File) result);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app needs this read grant to open the content URI.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            screen.startActivity(Intent.createChooser(send, null));
        }
    }
}
