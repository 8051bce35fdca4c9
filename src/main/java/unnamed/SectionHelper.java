/*
 * Helper a settings section hands to its content.
 */
package unnamed;

public interface SectionHelper {
}
