/*
 * Applies the map returned by a security refresh or save to the team screen. Both kinds first bind
 * the map through bindSecurityInfo. Kind 0 then shows the refreshed status and re-enables the
 * button if there is one. Any other kind clears the four inputs, shows the saved status,
 * re-enables the button and reloads the member list. Because it touches views, it must be run on
 * the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.hxhapp.R;

import java.util.Map;

public final class SecuritySaveRunnable implements Runnable {
    public final byte kind;
    public final Button button;
    public final ViewHolder binding;
    public final TeamFragment owner;
    public final Map values;

    public SecuritySaveRunnable(TeamFragment teamFragment, ViewHolder viewHolder, Map map, Button button, byte kind) {
        this.kind = kind;
        this.owner = teamFragment;
        this.binding = viewHolder;
        this.values = map;
        this.button = button;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        View button = this.button;
        Map<String, Object> map = this.values;
        ViewHolder binding = this.binding;
        TeamFragment owner = this.owner;
        switch (b) {
            case 0:
                // Binding happens before the status text, so the message appears with the new
                // data.
                owner.bindSecurityInfo(binding, map);
                owner.setStatusTextWithColor(binding, owner.getString(R.string.team_security_refreshed), false);
                if (button != null) {
                    button.setEnabled(true);
                    return;
                }
                return;
            default:
                // After binding, the form is emptied, so pressing save again with nothing typed
                // hits the prompt path in SecurityClickListener.
                owner.bindSecurityInfo(binding, map);
                ((EditText) binding.teamNameInput).setText("");
                ((EditText) binding.teamPasswordInput).setText("");
                ((EditText) binding.adminPasswordInput).setText("");
                ((EditText) binding.adminNameInput).setText("");
                owner.setStatusTextWithColor(binding, owner.getString(R.string.team_security_saved), false);
                button.setEnabled(true);
                // Reloads the members last, after the form is reset and the button is usable
                // again.
                owner.refreshMembers();
                return;
        }
    }
}
