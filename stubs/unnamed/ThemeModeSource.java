/*
 * Where a theme mode ("light", "dark" or "system") comes from.
 */
package unnamed;

public interface ThemeModeSource {
}
