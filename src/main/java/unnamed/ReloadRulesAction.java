/* Reloads the settings screen's return-rule list; the rule rows hold it to reach that screen. */
package unnamed;

import com.example.hxhapp.SettingsActivity;

public final class ReloadRulesAction implements Runnable {
    public final Object target;
    public final byte kind;

    public ReloadRulesAction(SettingsActivity target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SettingsActivity) target).refreshRulesList();
    }
}
