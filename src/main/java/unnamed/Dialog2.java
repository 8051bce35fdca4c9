/*
 * The app's progress dialog: a message, a determinate bar with a percent label or a spinner.
 * Its views and dialog are built lazily by ProgressDialogTask on the main thread; show, dismiss
 * and maximum changes are posted there, so they can be called from any thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class Dialog2 {
    public final Object context;
    public final boolean determinate;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object dialog;
    public Object messageView;
    public Object progressBar;
    public Object percentView;
    public Object spinnerView;
    public Object determinateRow;
    public Object title;
    public Object message;
    public Object text;
    public int max = 100;
    public int maxProgress = 100;
    public int progress;
    public DialogInterface.OnCancelListener cancelListener;

    public Dialog2(Context context, boolean determinate) {
        this.context = context;
        this.determinate = determinate;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setMessage(final String msg) {
        text = msg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (messageView != null) ((TextView) messageView).setText(msg);
            }
        });
    }

    public void setProgress(final int value) {
        progress = value;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    ((ProgressBar) progressBar).setProgress(value);
                    updatePercent();
                }
            }
        });
    }

    public void setMax(int value) {
        max = value;
        maxProgress = value;
        handler.post(new ProgressDialogTask(this, (byte) 1));
    }

    /** Shows progress as a whole percentage of max in the label. */
    public void updatePercent() {
        if (percentView != null) {
            int m = Math.max(1, max);
            ((TextView) percentView).setText((int) (progress * 100L / m) + "%");
        }
    }

    public void show() {
        max = Math.max(1, maxProgress);
        handler.post(new ProgressDialogTask(this, (byte) 2));
    }

    public void dismiss() {
        handler.post(new ProgressDialogTask(this, (byte) 0));
    }

    public boolean isShowing() {
        return dialog != null && ((android.app.Dialog) dialog).isShowing();
    }

    /** Short forms of dismiss, setMessage, setProgress and show. */
    public void c() {
        dismiss();
    }

    public void g(String msg) {
        setMessage(msg);
    }

    public void h(int value) {
        setProgress(value);
    }

    public void i() {
        show();
    }
}
