/*
 * An answer to the preferences prompt: closes it, remembers it was answered, then 13 starts the
 * permission launcher and 14 tells the view model it was declined.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesAction implements mc3 {
    public final Object target;
    public final SharedPreferences preferences;
    public final sv6 flag;
    public final byte kind;

    public PreferencesAction(Object target, SharedPreferences preferences, sv6 flag, byte kind) {
        this.target = target;
        this.preferences = preferences;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        new PreferencesDismissAction(preferences, flag, kind).invoke();
        if (kind == 13) {
            new LauncherAction((ro4) target, kind).invoke();
        } else {
            new ViewModelAction((ProductArchiveViewModel) target, (byte) 18).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
