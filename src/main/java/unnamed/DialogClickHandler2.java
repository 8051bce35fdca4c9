/*
 * Click handler for a dialog in the TeamFragment account-cancel flow. Every kind first dismisses
 * the dialog. Kind 0 then calls confirmCancelAccount with the stored text. Other kinds open a
 * password dialog, whose positive button gets a ClickActionListener holding the fragment, the
 * input, the new dialog and the same text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.R;

public final class DialogClickHandler2 implements View.OnClickListener {
   public final byte kind;
   public final TeamFragment presenter;
   public final InviteDialog dialog;
   public final String text;

   public DialogClickHandler2(TeamFragment presenter, InviteDialog dialog, String text, byte kind) {
      this.kind = kind;
      this.presenter = presenter;
      this.dialog = dialog;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      BaseDialog openDialog = this.dialog;
      switch (kind) {
         case 0:
            openDialog.dismiss();
            this.presenter.confirmCancelAccount(this.text);
            return;
         default: {
            openDialog.dismiss();
            TeamFragment fragment = this.presenter;
            // A fragment with no context shows nothing, and the first dialog stays dismissed.
            if (fragment.getContext() != null) {
               TextView passwordInput = new EditText(fragment.getContext());
               // text password input
               passwordInput.setInputType(129);
               passwordInput.setHint(fragment.getString(R.string.team_cancel_account_password_hint));
               DialogBuilder builder = new DialogBuilder(fragment.getContext(), R.style.ModernDialog);
               String title = fragment.getString(R.string.team_cancel_account_password_title);
               ((DialogParams) builder.params).title = title;
               builder.setView(passwordInput);
               // A null listener is passed here. The real handler is attached at the last line,
               // straight onto the positive button (-1), after show and styleDialogButtons.
               builder.setConfirmButton(fragment.getString(R.string.team_cancel_account_password_confirm), null);
               builder.setCancelButton(fragment.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 4));
               InviteDialog passwordDialog = builder.create();
               passwordDialog.show();
               fragment.styleDialogButtons(passwordDialog);
               passwordDialog.getButton(-1).setOnClickListener(new ClickActionListener(fragment, passwordInput, passwordDialog, this.text, (byte) 3));
            }
            return;
         }
      }
   }
}
