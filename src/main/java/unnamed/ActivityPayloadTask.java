/*
 * UI-thread follow-ups of MainActivityTask's worker modes: 11 installs the category list read from
 * the database, 12 reports a failed cloud catalog import.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.example.hxhapp.MainActivity;

import java.util.ArrayList;

/**
 * Runnable whose payload type depends on mode: mode 11 expects an ArrayList of category strings,
 * and any other mode an Exception.
 */
public final class ActivityPayloadTask implements Runnable {
    public final MainActivity activity;
    public final Object payload;
    public final byte mode;

    public ActivityPayloadTask(MainActivity activity, Object payload, byte mode) {
        this.activity = activity;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 11 builds a dropdown adapter over the list, keeps it on the activity and attaches
        // it to the category input.
        if (mode == 11) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, (ArrayList<String>) payload);
            activity.categoryAdapter = adapter;
            activity.categoryInput.setAdapter(adapter);
            return;
        }
        // The failure path stops on a finishing or destroyed activity, so neither the progress
        // dialog nor the snackbar is touched after teardown.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // An exception without a message gets a fixed fallback text in the snackbar.
        String message = ((Exception) payload).getMessage();
        SnackbarHelper.show2(activity, "云端导入失败：" + (message == null ? "网络异常" : message), true, 1);
    }
}
