/*
 * Label of the admin login's backup-mode toggle: names the mode a click switches to.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class BackupToggleText implements BinaryCallback {
    public final MutableValue backupMode;
    public final byte kind;

    public BackupToggleText(MutableValue backupMode, byte kind) {
        this.backupMode = backupMode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.text(composer, TransitionDefaults.str(composer, TransitionDefaults.on(backupMode) ? R.string.team_admin_mfa_hint : R.string.team_admin_mfa_hint_backup));
        return Unit.INSTANCE;
    }
}
