/* An operating mode and its settings (options by key). */
package unnamed;

public class ModeConfig {
    /* The settings of a mode. */
    public static class Settings {
        public final OptionStore options = new OptionStore();
    }

    public Integer mode;
    public final Settings settings = new Settings();
}
