/*
 * The backup screen's buttons by mode: 2 exports the team's batches to Excel, 3 exports and shares
 * the file, 4 and 5 (cloud backup and restore) report that the feature is not available yet, 6
 * picks an Excel file to import (request code 3), 7 opens the web server dialog, 8 the local rounds.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.R;

import java.io.File;
import java.util.List;

/**
 * One instance per button; the mode fixed at construction decides the whole action.
 */
public final class BackupClickListener implements View.OnClickListener {
    public final DataBackupActivity activity;
    public final byte mode;

    public BackupClickListener(DataBackupActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DataBackupActivity a = activity;
        switch (mode) {
            case 2:
            // Modes 2 and 3 share one export path; only 3 hands the file to a share chooser.
            case 3:
                export(mode == 3);
                return;
            case 6: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/octet-stream"});
                // The picked document returns to the activity's result handler under request code
                // 3.
                a.startActivityForResult(intent, 3);
                return;
            }
            case 7:
                showWebServerDialog();
                return;
            case 8:
                a.startActivity(new Intent(a, ProductBatchRoundListActivity.class));
                return;
            // Covers modes 4 and 5 and any other unmatched mode.
            default:
                SnackbarHelper.showError(a, a.getString(R.string.backup_download_wip));
        }
    }

    /* Writes the current team's batches (all batches without a team) on a worker thread. */
    private void export(boolean share) {
        DataBackupActivity a = activity;
        // Database and file work run on a plain worker thread; the views are touched only through
        // runOnUiThread.
        new Thread(() -> {
            try {
                ZipFileRepository dao = AppDatabase.getInstance(a).getProductBatchDao();
                String teamId = PreferenceHelper2.getPreferences(a).getString("current_team_id", "");
                // A missing or empty team id exports every batch instead of one team's.
                List<BatchRecord> records = teamId == null || teamId.isEmpty() ? dao.loadAll() : dao.getBatches(teamId);
                if (records.isEmpty()) {
                    a.runOnUiThread(() -> SnackbarHelper.showShort(a, a.getString(R.string.check_no_records_to_export)));
                    return;
                }
                // Number of files is the ceiling of records / 1048575: 1 record gives (1 +
                // 1048574) / 1048575 = 1, 1048575 records give 1, and 1048576 give 2.
                int files = (records.size() + 1048574) / 1048575;
                // Sharing writes under the cache folder; a plain export uses the external files
                // folder, or the internal one when external storage is unavailable
                // (getExternalFilesDir returned null).
                File base = share ? null : a.getExternalFilesDir(null);
                File dir = new File(base != null ? base : share ? a.getCacheDir() : a.getFilesDir(), "backup");
                // exportInBatches returns one file; only that path is shown or shared.
                File last = DataBackupActivity.exportInBatches(records, files, dir);
                a.runOnUiThread(() -> {
                    if (share) {
                        // The authority packageName + ".provider" must match the app's declared
                        // FileProvider, and the file must lie under a path it exposes, or
                        // getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".provider", last);
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        send.putExtra(Intent.EXTRA_STREAM, uri);
                        // Without this grant the receiving app cannot read the content URI.
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        a.startActivity(Intent.createChooser(send, a.getString(R.string.excel_share_title)));
                    } else {
                        // The saved file's path is shown in the last-backup text view.
                        a.lastBackupTimeText.setText(last.getAbsolutePath());
                        SnackbarHelper.showShort(a, a.getString(R.string.check_export_success));
                    }
                });
            } catch (Exception e) {
                // Any failure, from the database or the file writing, ends up here; a message-less
                // exception shows as "null" after the colon.
                a.runOnUiThread(() -> SnackbarHelper.showError(a, a.getString(R.string.check_title_export_failed) + ": " + e.getMessage()));
            }
        }).start();
    }

    /* The embedded web server's start, stop and copy-address dialog. */
    private void showWebServerDialog() {
        DataBackupActivity a = activity;
        View content = a.getLayoutInflater().inflate(R.layout.check_dialog_web_server, null);
        TextView statusText = content.findViewById(R.id.check_tv_server_status);
        EditText portInput = content.findViewById(R.id.check_et_port);
        EditText passwordInput = content.findViewById(R.id.check_et_password);
        View urlContainer = content.findViewById(R.id.check_layout_access_info);
        TextView urlText = content.findViewById(R.id.check_tv_access_url);
        Button startButton = content.findViewById(R.id.check_btn_start_server);
        Button stopButton = content.findViewById(R.id.check_btn_stop_server);
        // The server always asks for a password (one is generated when the field is empty): the
        // checkbox stays checked and the field shows, in plain text, so a generated one can be read.
        CheckBox requirePassword = content.findViewById(R.id.check_cb_require_password);
        View passwordRow = content.findViewById(R.id.check_layout_password_input);
        requirePassword.setChecked(true);
        requirePassword.setEnabled(false);
        passwordRow.setVisibility(View.VISIBLE);
        // The listener is attached although the box is disabled and checked.
        requirePassword.setOnCheckedChangeListener(new PasswordToggleListener(passwordRow, (byte) 3));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // One refresher holds the status, buttons, port field and address views; the start and
        // stop listeners get it so the dialog can be refreshed after they act.
        DeferredUiUpdate update = new DeferredUiUpdate(a, statusText, startButton, stopButton, portInput, urlContainer, urlText, (byte) 0);
        AlertDialog dialog = new AlertDialog.Builder(a).setView(content).create();
        startButton.setOnClickListener(new ClickActionListener(a, passwordInput, portInput, update, (byte) 0));
        stopButton.setOnClickListener(new ClickActionListener4(a, update, (byte) 1));
        urlText.setOnClickListener(new ClickActionListener4(a, urlText, (byte) 0));
        // Close only dismisses the dialog; it does not stop the server.
        content.findViewById(R.id.check_btn_close).setOnClickListener(v -> dialog.dismiss());
        // Run once before showing, so the dialog opens with the current server status.
        update.run();
        dialog.show();
    }
}
