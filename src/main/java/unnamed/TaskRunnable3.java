/*
 * Posted work picked by kind: 3 checks a downloaded update file against the expected checksum and
 * installs it or reports it invalid; 4 tells an update callback the check failed; 5 shows the
 * loaded authenticator entries; 8 and 10 are camera release steps; 13 and 14 report a diff export
 * that succeeded (with its file) or failed (with its exception).
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.io.File;
import java.util.List;

public final class TaskRunnable3 implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public TaskRunnable3(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                final AppUpdateManager manager = (AppUpdateManager) target;
                final File file = new File((String) argument);
                String actual = AppUpdateManager.computeFileChecksum(file, manager.checksumAlgorithm);
                final boolean valid = actual != null && actual.equalsIgnoreCase(manager.expectedChecksum);
                manager.activity.runOnUiThread(() -> {
                    if (valid) {
                        manager.installApk(file);
                    } else {
                        manager.installing = false;
                        manager.showError(manager.context.getString(R.string.util_update_file_invalid));
                    }
                });
                return;
            }
            case 4: {
                Log.w("AppUpdateManager", String.valueOf(argument));
                UpdateCallback callback = (UpdateCallback) target;
                if (callback != null) callback.onError((String) argument);
                return;
            }
            case 5: {
                AuthenticatorActivity activity = (AuthenticatorActivity) target;
                List entries = (List) argument;
                activity.totpAdapter.items.clear();
                activity.totpAdapter.items.addAll(entries);
                activity.totpAdapter.notifyDataSetChanged();
                activity.emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                activity.recyclerView.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
            case 13: {
                CloudProductBatchRoundDiffActivity activity = (CloudProductBatchRoundDiffActivity) target;
                SnackbarHelper.show2(activity, activity.getString(R.string.diff_export_done_fmt, ((File) argument).getAbsolutePath()), true, 1);
                return;
            }
            case 14: {
                CloudProductBatchRoundDiffActivity activity = (CloudProductBatchRoundDiffActivity) target;
                SnackbarHelper.show2(activity, activity.getString(R.string.diff_export_failed_fmt, ((Exception) argument).getMessage()), true, 3);
                return;
            }
            default:
                // 8 and 10: the released camera and the finished shutdown need no further step
                // here; the registry drops its cameras when it starts releasing them.
        }
    }
}
