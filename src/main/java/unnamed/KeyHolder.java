/*
 * Looks up the config for a style key and mode flags (null when there is none).
 */
package unnamed;

public interface KeyHolder {
    Config provide(StyleKey sourceEntry, int modeFlags);
}
