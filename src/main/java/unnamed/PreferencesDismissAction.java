/*
 * Closes the preferences prompt and remembers in the preferences that it was answered.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesDismissAction implements mc3 {
    /**
     * PreferencesEffect reads this key and opens the prompt only while it is still false.
     */
    static final String ASKED = "notification_prompt_shown";
    public final SharedPreferences preferences;
    public final sv6 flag;
    public final byte kind;

    public PreferencesDismissAction(SharedPreferences preferences, sv6 flag, byte kind) {
        this.preferences = preferences;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The answer is recorded before the prompt closes; apply writes to disk later, but the
        // in-memory value is updated at once, so later reads see true.
        preferences.edit().putBoolean(ASKED, true).apply();
        ((r05) flag).setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
