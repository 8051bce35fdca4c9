/*
 * Builds one SettingsStore at class load and shares it through the static instance field.
 */
package unnamed;

public abstract class SharedHolder {
    public static final SettingsStore instance;

    static {
        ProfileSettings settings = new ProfileSettings((byte) 0);
        instance = new SettingsStore(settings, (byte) 0);
    }
}
