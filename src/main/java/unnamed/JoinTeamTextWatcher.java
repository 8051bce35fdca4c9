/*
 * Re-checks the join-team form on every edit and enables its join button when valid.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One instance can watch all three fields, since each edit re-reads all of them rather than the
 * edited text.
 */
public final class JoinTeamTextWatcher implements TextWatcher {
    public final TeamFragment fragment;
    public final EditText code;
    public final EditText password;
    public final EditText displayName;

    public JoinTeamTextWatcher(TeamFragment fragment, EditText code, EditText password, EditText displayName) {
        this.fragment = fragment;
        this.code = code;
        this.password = password;
        this.displayName = displayName;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // After the dialog is dismissed this field is null, so edits arriving then change nothing.
        if (fragment.unusedButtonTwo != null) {
            // These are the same readers and the same canSubmitForm check that
            // JoinTeamClickListener uses, so the button is enabled exactly when a click would get
            // past that check.
            fragment.unusedButtonTwo.setEnabled(fragment.canSubmitForm(InputTextHelper.textOf(code),
                    InputTextHelper.readText(password), InputTextHelper.textOf(displayName)));
        }
    }

    /**
     * Only the finished edit matters, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
