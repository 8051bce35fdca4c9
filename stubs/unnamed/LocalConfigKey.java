/*
 * The composition local holding the app's theme (a ConfigValue, also read as ThemeColors and
 * ThemeValues), under its names (the SettingsStore ones are keys Composer maps to a served
 * local), and the one holding the content colour (LOCAL).
 */
package unnamed;

public final class LocalConfigKey {
    public static final LocalKey INSTANCE = LocalKey.of(() -> ConfigValue.DEFAULT);
    public static final LocalKey key = INSTANCE, a = INSTANCE;
    public static final LocalKey LOCAL = LocalKey.of(() -> ConfigValue.DEFAULT.textColor);
    public static final SettingsStore COLORS = new SettingsStore((kotlin.jvm.functions.Function0<Object>) () -> ConfigValue.DEFAULT, (byte) 1);
    public static final SettingsStore KEY = COLORS, colors = COLORS;

    private LocalConfigKey() {
    }
}
