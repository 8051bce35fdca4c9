/*
 * Access to the app's default SharedPreferences (settings, user and team ids, modes), under the
 * several names the callers use; plus the remembered scroll state and scrolling modifiers that
 * the Compose screens take from here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

public final class PreferencesHelper {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences from(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences defaultPreferences(Context context) {
        return getPreferences(context);
    }

    public static ScrollState rememberState(Composer composer) {
        return ru9.b(composer);
    }

    public static ScrollState current(Composer composer) {
        return ru9.b(composer);
    }

    public static ScrollState b(Composer composer) {
        return ru9.b(composer);
    }

    public static qw4 c(Object modifier, ScrollState state, boolean enabled) {
        return ru9.c(modifier, state, enabled);
    }

    /** The chain made scrollable by state: vertically, or horizontally when vertical is false. */
    public static qw4 scrollable(Object modifier, ScrollState state, boolean vertical) {
        return new qw4(vertical
                ? ScrollKt.verticalScroll(ComposeModifier.of(modifier), state, true, null, false)
                : ScrollKt.horizontalScroll(ComposeModifier.of(modifier), state, true, null, false));
    }

    public static qw4 themed(Object modifier, ScrollState state, boolean vertical) {
        return scrollable(modifier, state, vertical);
    }
}
