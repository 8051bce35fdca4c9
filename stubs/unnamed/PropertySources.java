/*
 * A renamed log4j internal: the logger that property lookups report to.
 */
package unnamed;

public final class PropertySources {
    public static final InternalLogger LOGGER = new InternalLogger("PropertySources");

    private PropertySources() {
    }
}
