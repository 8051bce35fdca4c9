/*
 * A source of logging properties (a renamed log4j internal).
 */
package unnamed;

public interface PropertyLookup {
    String getProperty(String name);
}
