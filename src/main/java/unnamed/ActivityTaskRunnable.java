/*
 * Finishes a download or import on MainActivity on behalf of the holder's target. The type picks
 * which message to show and whether to call onDownloadFinished. Every branch first checks that the
 * activity is neither finishing nor destroyed, and does nothing otherwise.
 */
package unnamed;

import com.example.hxhapp.MainActivity;

public final class ActivityTaskRunnable implements Runnable {
    public final byte type;
    /**
     * The holder's target is cast to MainActivity in every branch, so it must be one.
     */
    public final SessionManager2 holder;

    public ActivityTaskRunnable(SessionManager2 holder, byte type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The progress dialog is dismissed before onDownloadFinished runs. This is the
                    // only branch that calls it.
                    activity.progressDialog.dismiss();
                    activity.onDownloadFinished();
                }

                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SnackbarHelper.showShort(activity, "下载失败，请检查网络连接");
                    activity.progressDialog.dismiss();
                }

                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.dismiss();
                }

                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.dismiss();
                    SnackbarHelper.showShort(activity, "导入失败：压缩包中未找到HXHcommodity.xls或HXHcommodity.xlsx");
                }

                return;
            }
            case 4: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.progressDialog.dismiss();
                }

                return;
            }
            // Any type other than 0 to 4 lands here and reports a server response error.
            default: {
                MainActivity activity = (MainActivity) this.holder.target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    SnackbarHelper.showShort(activity, "下载失败，服务器响应异常");
                    activity.progressDialog.dismiss();
                }

                return;
            }
        }
    }
}
