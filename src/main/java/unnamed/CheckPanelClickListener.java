/*
 * Handles clicks on the check-batches panel for one CheckBatchesFragment, and the mode byte picks
 * the action. The actions are: two pairs of ExportCallbacks run through BackgroundExecutor;
 * showing or hiding the actions body, with its state saved to preferences; an archive confirmation
 * dialog; the batch diff screen; or a dialog for starting and stopping a password-protected web
 * server. Each branch returns at once, and every dialog or intent is built from the fragment's
 * context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.CheckBatchDiffActivity;

public final class CheckPanelClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; modes 0 to 6 have their own branch, and any other value opens the web
     * server dialog.
     */
    public final byte mode;
    public final CheckBatchesFragment owner;

    public CheckPanelClickListener(CheckBatchesFragment owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        CheckBatchesFragment fragment = this.owner;
        switch (mode) {
            case 0:
                // Modes 0 and 3 start the same pair of callbacks, built with modes 3 and 4; modes
                // 1 and 4 start the pair built with modes 10 and 11.
                BackgroundExecutor.execute(new ExportCallbacks(fragment, (byte) 3), new ExportCallbacks(fragment, (byte) 4), null);
                return;
            case 1:
                BackgroundExecutor.execute(new ExportCallbacks(fragment, (byte) 10), new ExportCallbacks(fragment, (byte) 11), null);
                return;
            case 2:
                // Visibility 0 is View.VISIBLE, so a shown body gives false and is collapsed, and
                // a hidden one gives true and is expanded.
                boolean expanded = fragment.vbActionsBody.getVisibility() != 0;
                fragment.setVbActionsExpanded(expanded, true);
                // The new state is stored under vb_actions_expanded with apply, which writes
                // asynchronously, so the choice is kept for later sessions.
                PrefsHolder.prefs(fragment.requireContext()).edit().putBoolean("vb_actions_expanded", expanded).apply();
                return;
            case 3:
                BackgroundExecutor.execute(new ExportCallbacks(fragment, (byte) 3), new ExportCallbacks(fragment, (byte) 4), null);
                return;
            case 4:
                BackgroundExecutor.execute(new ExportCallbacks(fragment, (byte) 10), new ExportCallbacks(fragment, (byte) 11), null);
                return;
            case 5:
                // Confirming runs ArchiveListener with mode 6; the later button has no listener,
                // so pressing it only dismisses the dialog.
                new AlertDialog.Builder(fragment.requireContext(), R.style.check_CustomAlertDialog).setTitle((CharSequence) fragment.getString(R.string.check_archive_title)).setMessage((CharSequence) fragment.getString(R.string.check_archive_msg)).setPositiveButton((CharSequence) fragment.getString(R.string.check_archive_confirm), (android.content.DialogInterface.OnClickListener) new ArchiveListener(fragment, (byte) 6)).setNegativeButton((CharSequence) fragment.getString(R.string.check_dialog_archive_later), (android.content.DialogInterface.OnClickListener) null).show();
                return;
            case 6:
                fragment.startActivity(new Intent(fragment.requireContext(), CheckBatchDiffActivity.class));
                return;
            default:
                CheckBatchesFragment checkBatchesFragment = this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(checkBatchesFragment.requireContext(), R.style.check_CustomAlertDialog);
                View inflate = checkBatchesFragment.getLayoutInflater().inflate(R.layout.check_dialog_web_server, null);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                TextView tvServerStatus = (TextView) inflate.findViewById(R.id.check_tv_server_status);
                EditText etPort = (EditText) inflate.findViewById(R.id.check_et_port);
                CheckBox cbRequirePassword = (CheckBox) inflate.findViewById(R.id.check_cb_require_password);
                ViewGroup layoutPasswordInput = (ViewGroup) inflate.findViewById(R.id.check_layout_password_input);
                EditText etPassword = (EditText) inflate.findViewById(R.id.check_et_password);
                ViewGroup layoutAccessInfo = (ViewGroup) inflate.findViewById(R.id.check_layout_access_info);
                TextView tvAccessUrl = (TextView) inflate.findViewById(R.id.check_tv_access_url);
                Button btnStartServer = (Button) inflate.findViewById(R.id.check_btn_start_server);
                Button btnStopServer = (Button) inflate.findViewById(R.id.check_btn_stop_server);
                Button btnClose = (Button) inflate.findViewById(R.id.check_btn_close);
                // The status text, both buttons and the access area are set from the current
                // server state before any listener is attached.
                checkBatchesFragment.updateServerUi(tvServerStatus, btnStartServer, btnStopServer, layoutAccessInfo);
                // A password is always required; the checkbox is shown but locked.
                cbRequirePassword.setChecked(true);
                cbRequirePassword.setEnabled(false);
                // Visibility 0 keeps the password field shown, to match the locked checkbox.
                layoutPasswordInput.setVisibility(0);
                cbRequirePassword.setOnCheckedChangeListener(new PasswordToggleListener(layoutPasswordInput, (byte) 3));
                // The start and stop listeners get the same status, button and access views, so
                // either one can refresh the whole dialog.
                btnStartServer.setOnClickListener((View.OnClickListener) new ServerStartListener(checkBatchesFragment, etPort, etPassword, tvServerStatus, btnStartServer, btnStopServer, layoutAccessInfo, tvAccessUrl, (byte) 2));
                btnStopServer.setOnClickListener((View.OnClickListener) new ServerStopListener(checkBatchesFragment, tvServerStatus, btnStartServer, btnStopServer, layoutAccessInfo, tvAccessUrl));
                // The close button is wired to the dialog made by create, through
                // DialogCancelListener with mode 2.
                btnClose.setOnClickListener((View.OnClickListener) new DialogCancelListener(create, (byte) 2));
                create.show();
                return;
        }
    }
}
