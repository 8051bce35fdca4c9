/*
 * The default, empty config.
 */
package unnamed;

public final class DefaultConfigs {
    public static final Config DEFAULT = new Config(new OptionsHolder(0), 0);

    private DefaultConfigs() {
    }
}
