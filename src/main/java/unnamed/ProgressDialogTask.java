/*
 * Runs one of three actions on the progress-dialog state held by a Dialog2 host, chosen by the
 * byte mode passed at construction. As a Runnable it can be posted to the thread that owns the
 * views. The build path fills the host's shared fields: dialog, messageView, progressBar,
 * percentView, spinnerView and determinateRow. The dismiss and max-refresh paths only read those
 * fields, so they do nothing until a build has run.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.hxhapp.R;

// Mode 0 dismisses the dialog, mode 1 refreshes the bar's maximum, any other mode builds (once) and shows it.
public final class ProgressDialogTask implements Runnable {
  public final byte mode;
  public final Dialog2 host;

  public ProgressDialogTask(Dialog2 host, byte mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // A dialog that was never built is null and is skipped.
        InviteDialog dialog = (InviteDialog) host.dialog;
        if (dialog != null) {
          // An IllegalArgumentException from dismiss is swallowed, so a failed dismiss never
          // escapes run.
          try {
            dialog.dismiss();
          } catch (IllegalArgumentException ignored) {
          }
        }
        return;
      case 1:
        ProgressBar progressBar = (ProgressBar) host.progressBar;
        if (progressBar != null) {
          // Applies host.max and then recomputes the percent label through updatePercent, so a new
          // maximum shows in both the bar and the label.
          progressBar.setMax(host.max);
          host.updatePercent();
        }
        return;
      default:
        Context context = (Context) host.context;
        // Views are inflated and the dialog is built only while host.dialog is null. Later runs
        // skip this block and just show again, so message, text, max, progress or determinate
        // changes made afterwards are not reapplied here.
        if ((InviteDialog) host.dialog == null) {
          View root = LayoutInflater.from(context).inflate(R.layout.hxh_progress_dialog, null);
          host.messageView = (TextView) root.findViewById(R.id.hxh_progress_message);
          host.progressBar = (ProgressBar) root.findViewById(R.id.hxh_progress_bar);
          host.percentView = (TextView) root.findViewById(R.id.hxh_progress_percent);
          host.spinnerView = root.findViewById(R.id.hxh_progress_spinner);
          host.determinateRow = root.findViewById(R.id.hxh_progress_determinate_row);
          AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
          builder.setView(root);
          DialogParams params = (DialogParams) builder.params;
          // The dialog is made non-cancelable, which leaves mode 0 as the way to close it.
          params.cancelable = false;
          CharSequence message = (CharSequence) host.message;
          // A null message leaves the builder's message unset instead of clearing it.
          if (message != null) params.message = message;
          host.dialog = builder.create();
          // A null text is shown as an empty string.
          CharSequence text = (CharSequence) host.text;
          ((TextView) host.messageView).setText(text != null ? text : "");
          ((ProgressBar) host.progressBar).setMax(host.max);
          ((ProgressBar) host.progressBar).setProgress(host.progress);
          View determinateRow = (View) host.determinateRow;
          View spinnerView = (View) host.spinnerView;
          // Toggling needs both views. If either is missing, both keep their inflated visibility
          // and the percent is not updated.
          if (determinateRow != null && spinnerView != null) {
            boolean determinate = host.determinate;
            // Determinate shows the bar row and hides the spinner, and indeterminate does the
            // reverse.
            determinateRow.setVisibility(determinate ? View.VISIBLE : View.GONE);
            spinnerView.setVisibility(determinate ? View.GONE : View.VISIBLE);
            if (determinate) {
              host.updatePercent();
            }
          }
        }
        // show is called on every run of this branch, even when the dialog already existed, and
        // any IllegalArgumentException it throws is ignored.
        try {
          ((InviteDialog) host.dialog).show();
        } catch (IllegalArgumentException ignored) {
        }
    }
  }
}
