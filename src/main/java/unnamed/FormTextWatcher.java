/*
 * Enables or disables a form button after every text change. The button is enabled only when name,
 * email, password and phone all hold non-blank text and, while requires[0] is set, the team name
 * does too. The before-change and on-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class FormTextWatcher implements TextWatcher {
    public final EditText emailInput;
    public final EditText nameInput;
    public final TeamFragment owner;
    public final EditText passwordInput;
    public final EditText phoneInput;
    /**
     * An array rather than a plain boolean, so that whoever else holds it can flip requires[0]
     * later and the next keystroke's check sees the new value.
     */
    public final boolean[] requires;
    public final EditText teamName;

    public FormTextWatcher(TeamFragment owner, EditText nameInput, EditText emailInput, EditText passwordInput, EditText phoneInput, boolean[] requires, EditText teamName) {
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.requires = requires;
        this.teamName = teamName;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean enabled = false;
        // trim() makes whitespace-only input count as empty; for example, a phone of "  " keeps
        // the button disabled. The team name is checked only when requires[0] is true.
        if (!this.nameInput.getText().toString().trim().isEmpty() && !this.emailInput.getText().toString().trim().isEmpty() && !this.passwordInput.getText().toString().trim().isEmpty() && !this.phoneInput.getText().toString().trim().isEmpty() && (!this.requires[0] || !this.teamName.getText().toString().trim().isEmpty())) {
            enabled = true;
        }
        // The button is read from the owner on every call and may be null; in that case the check
        // still runs but nothing is updated.
        View button = this.owner.unusedButtonThree;
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
