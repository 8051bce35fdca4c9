/* Compose's LocalConfiguration (renamed): the served composition local of the Android Configuration. */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ConfigurationLocal {
    public static final Object INSTANCE = AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private ConfigurationLocal() {}
}
