/*
 * Reports on the UI thread how many products the cloud catalog import saved.
 */
package unnamed;

import com.example.hxhapp.MainActivity;

/**
 * Dismisses the import progress dialog and shows a snackbar with the number of products saved,
 * unless the activity is already going away.
 */
public final class MainActivityCountTask implements Runnable {
    public final MainActivity activity;
    public final int count;
    public final byte mode;

    public MainActivityCountTask(byte mode, MainActivity activity, int count) {
        this.mode = mode;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void run() {
        // Both the finishing and the destroyed state are checked, so no dialog or snackbar touches
        // a window that is closing.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        SnackbarHelper.show2(activity, "成功导入 " + count + " 条商品数据", false, 0);
    }
}
