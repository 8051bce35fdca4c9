/*
 * Confirm button of the team password notice: closes it and opens the admin password dialog.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * The kind byte is stored but not read by invoke, so every instance draws the same confirm button
 * whatever kind it was built with.
 */
public final class AdminDialogContent implements BinaryCallback {
    /**
     * Boolean state whose TRUE value keeps the team password notice showing; the confirm action
     * clears it.
     */
    public final MutableValue teamPassword;
    public final MutableValue adminPassword;
    public final byte kind;

    public AdminDialogContent(MutableValue teamPassword, MutableValue adminPassword, byte kind) {
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // One click swaps the two dialog flags: the notice's state goes FALSE and the admin
        // dialog's state goes TRUE, so the notice closes as the password dialog opens.
        TransitionDefaults.button(composer, R.string.dialog_btn_confirm, (ActionFunction) () -> {
            teamPassword.setValue(Boolean.FALSE);
            adminPassword.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, true);
        return Unit.INSTANCE;
    }
}
