/*
 * Runnable that reports a failed security action in a TeamFragment. Kind 0 shows the
 * refresh-failed text and re-enables the button when there is one. Other kinds show the
 * save-failed text and re-enable the button. Both put the exception's message into the string and
 * pass true to setStatusTextWithColor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.example.hxhapp.R;

public final class SecurityErrorRunnable implements Runnable {
   public final byte kind;
   public final TeamFragment presenter;
   public final ViewHolder dialogHandle;
   public final Exception error;
   public final Button button;

   public SecurityErrorRunnable(TeamFragment presenter, ViewHolder dialogHandle, Exception error, Button button, byte kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.dialogHandle = dialogHandle;
      this.error = error;
      this.button = button;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      // Kind 0 accepts a null button, but every other kind calls setEnabled on it directly and so
      // needs a non-null button.
      View button = this.button;
      Throwable error = this.error;
      ViewHolder dialogHandle = this.dialogHandle;
      TeamFragment presenter = this.presenter;

      switch (kind) {
         case 0:
            presenter.setStatusTextWithColor(dialogHandle, presenter.getString(R.string.team_security_refresh_failed, new Object[]{error.getMessage()}), true);
            if (button != null) {
               button.setEnabled(true);
            }
            return;

         default:
            presenter.setStatusTextWithColor(dialogHandle, presenter.getString(R.string.team_security_save_failed, new Object[]{error.getMessage()}), true);
            button.setEnabled(true);
            break;
      }
   }
}
