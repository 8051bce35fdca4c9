/*
 * Reads string resources in a composition (the renamed stringResource): the Context comes from the
 * served LocalContext.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class StringResources {
    private StringResources() {
    }

    /**
     * Reads only LocalContext, whereas Compose's stringResource also reads LocalConfiguration, so
     * there a configuration change alone makes the caller read the string again.
     */
    static Context context(Composer composer) {
        return composer.real.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }

    public static String stringResource(int id, Composer composer) {
        return context(composer).getString(id);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String getText(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String formatted(int id, Object[] args, Composer composer) {
        return context(composer).getString(id, args);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return formatted(id, args, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return formatted(id, args, composer);
    }

    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return formatted(id, args, composer);
    }

    public static String getFormatted(int id, Object[] args, Composer composer) {
        return formatted(id, args, composer);
    }
}
