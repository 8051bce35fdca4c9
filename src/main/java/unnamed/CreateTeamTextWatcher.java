/*
 * Re-checks the create-team form on every edit and enables its create button when valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One watcher carries all four create-team fields, so a change to whichever field it is attached
 * to re-checks the whole form together.
 */
public final class CreateTeamTextWatcher implements TextWatcher {
    public final TeamFragment fragment;
    public final EditText name;
    public final EditText teamPassword;
    public final EditText displayName;
    public final EditText adminPassword;

    public CreateTeamTextWatcher(TeamFragment fragment, EditText name, EditText teamPassword, EditText displayName, EditText adminPassword) {
        this.fragment = fragment;
        this.name = name;
        this.teamPassword = teamPassword;
        this.displayName = displayName;
        this.adminPassword = adminPassword;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This runs after the edit is applied, so the fields already hold the new text. The button
        // is read from the fragment at each call instead of being stored in the watcher.
        fragment.refreshCreateButton(name, teamPassword, displayName, adminPassword, fragment.createTeamButton);
    }

    /**
     * beforeTextChanged and onTextChanged are left empty because TextWatcher requires them, and
     * all checking waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
