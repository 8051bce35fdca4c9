/*
 * Supplies a Config.
 */
package unnamed;

public interface ConfigSource {
    Config getConfig();
}
