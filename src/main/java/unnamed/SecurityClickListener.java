/*
 * Handles taps on the team security screen. Kind 0 starts a refresh and any other kind validates
 * the form and starts a save. Both paths first disable the button and show a status message, then
 * hand the slow work to TeamFragment.runInBackground, so the UI is updated before that work runs
 * and this handler returns at once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.hxhapp.R;

public final class SecurityClickListener implements View.OnClickListener {
    /**
     * 0 selects refresh; every other value selects save.
     */
    public final byte kind;
    public final Button button;
    public final ViewHolder binding;
    public final TeamFragment owner;
    /**
     * Passed unchanged to whichever background task is started.
     */
    public final String text;

    public SecurityClickListener(TeamFragment teamFragment, ViewHolder viewHolder, String str, Button button, byte kind) {
        this.kind = kind;
        this.owner = teamFragment;
        this.binding = viewHolder;
        this.text = str;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        TeamFragment teamFragment = this.owner;
        String str = this.text;
        Button button = this.button;
        ViewHolder viewHolder = this.binding;
        switch (b) {
            case 0:
                // The refresh path allows no button; the disabled button is not re-enabled by this
                // handler.
                if (button != null) {
                    button.setEnabled(false);
                }
                teamFragment.setStatusTextWithColor(viewHolder, teamFragment.getString(R.string.team_security_refreshing), false);
                TeamFragment.runInBackground(new BackgroundTask(teamFragment, str, viewHolder, button, (byte) 20));
                return;
            default:
                ViewHolder viewDataBinding = this.binding;
                // The team name is read but never validated; it reaches the save task even when
                // empty.
                String text = InputTextHelper.getText((EditText) viewDataBinding.teamNameInput);
                String text2 = InputTextHelper.getText((EditText) viewDataBinding.teamPasswordInput);
                String text3 = InputTextHelper.getText((EditText) viewDataBinding.adminPasswordInput);
                String text4 = InputTextHelper.getText((EditText) viewDataBinding.adminNameInput);
                // Requires at least one of team password, admin password or admin name. If only
                // the team name is typed, the prompt is shown and nothing is saved.
                if (text2.isEmpty() && text3.isEmpty() && text4.isEmpty()) {
                    teamFragment.setStatusTextWithColor(viewDataBinding, teamFragment.getString(R.string.team_security_status_prompt), true);
                } else if (!text2.isEmpty() && !TeamFragment.isValidPassword(text2)) {
                    ((EditText) viewDataBinding.teamPasswordInput).setError(teamFragment.getString(R.string.team_security_team_password_error));
                } else if (!text3.isEmpty() && !TeamFragment.isValidPassword(text3)) {
                    ((EditText) viewDataBinding.adminPasswordInput).setError(teamFragment.getString(R.string.team_security_admin_password_error));
                } else if (!text4.isEmpty() && !TeamFragment.isValidNameLength(text4)) {
                    ((EditText) viewDataBinding.adminNameInput).setError(teamFragment.getString(R.string.team_security_admin_name_error));
                } else {
                    // A disabled button delivers no further clicks, so a second save cannot start
                    // from it while this one is pending.
                    button.setEnabled(false);
                    teamFragment.setStatusTextWithColor(viewDataBinding, teamFragment.getString(R.string.team_security_saving), false);
                    // All four values, including empty ones, go to the save task.
                    TeamFragment.runInBackground(new SecuritySaveLambda(teamFragment, str, text, text2, text3, text4, viewDataBinding, button));
                }
                return;
        }
    }
}
