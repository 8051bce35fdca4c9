/*
 * Cards of the backup screen (kind 4: cloud, kind 3: Excel). The cloud card syncs the data to the
 * cloud or pulls it down (the view model's sync and pull actions), idle while a sync runs. The
 * Excel card exports the batches (the team's, else all) to Excel files in the app's files folder
 * and picks an Excel file to import through the screen's launcher (ActionRunner kind 18).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.R;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public final class BackupCardContent implements ComposeLambda {
    public final Object first;
    public final ProductArchiveViewModel viewModel;
    public final Context context;
    public final Object busy;
    public final byte kind;

    public BackupCardContent(Object first, ProductArchiveViewModel viewModel, Context context, Object busy, byte kind) {
        this.first = first;
        this.viewModel = viewModel;
        this.context = context;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Kind 4 gets the syncing flag first; kind 3 gets it last.
        Object flag = kind == 4 ? first : busy;
        boolean idle = !(flag instanceof ValueState) || !Boolean.TRUE.equals(((ValueState) flag).getValue());
        HeaderContent.column(composer, 0x7a53, Mods.padding(Mods.fillMaxWidth(null), 12f), () -> {
            if (kind == 4) {
                HeaderContent.button(composer, StringResources.getText(R.string.screen_dash_item_cloud_sync, composer),
                        idle, true, new StateAction(viewModel, (byte) 9));
                HeaderContent.button(composer, StringResources.getText(R.string.screen_dash_item_cloud_pull, composer),
                        idle, false, new StateAction(viewModel, (byte) 10));
            } else {
                HeaderContent.button(composer, StringResources.getText(R.string.check_ui_export, composer), idle, true,
                        () -> {
                            export();
                            return Unit.INSTANCE;
                        });
                HeaderContent.button(composer, StringResources.getText(R.string.screen_backup_import, composer), idle,
                        false, new ActionRunner(((ActivityLauncher2) first).launcher, viewModel, context, (byte) 18));
            }
        });
        return Unit.INSTANCE;
    }

    private void export() {
        new Thread(() -> {
            String message;
            try {
                ZipFileRepository dao = AppDatabase.getInstance(context).getProductBatchDao();
                String teamId = PreferenceHelper2.getPreferences(context).getString("current_team_id", "");
                List<BatchRecord> records = teamId == null || teamId.isEmpty() ? dao.loadAll() : dao.getBatches(teamId);
                if (records.isEmpty()) {
                    message = context.getString(R.string.check_no_records_to_export);
                } else {
                    File base = context.getExternalFilesDir(null);
                    File dir = new File(base != null ? base : context.getFilesDir(), "backup");
                    File last = DataBackupActivity.exportInBatches(records, (records.size() + 1048574) / 1048575, dir);
                    message = context.getString(R.string.check_export_success) + " " + last.getAbsolutePath();
                }
            } catch (Exception e) {
                message = String.valueOf(e.getMessage());
            }
            String text = message;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
        }).start();
    }
}
