/*
 * The effect keyed on the settings selection: on Android 13 and later, opens the preferences
 * prompt while the preferences hold no answer to it yet.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

public final class PreferencesEffect implements cd3 {
    public final SharedPreferences preferences;
    public final r05 uiState;
    public final sv6 flag;
    public final byte kind;

    public PreferencesEffect(SharedPreferences preferences, r05 uiState, sv6 flag, Object continuation, byte kind) {
        this.preferences = preferences;
        this.uiState = uiState;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (Build.VERSION.SDK_INT >= 33 && !preferences.getBoolean(PreferencesDismissAction.ASKED, false)) {
            ((r05) flag).setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
