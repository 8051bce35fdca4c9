/*
 * A colour scheme: the app palette (see ConfigValue).
 */
package unnamed;

public class ColorScheme extends ConfigValue {
}
