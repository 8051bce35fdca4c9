/*
 * The served LocalContext under the names the screens use.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class CompositionLocals {
    public static final Object localContext = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final Object LocalContext = localContext;

    private CompositionLocals() {
    }
}
