/*
 * A renamed log4j internal: the fully qualified name of the logger class, for caller lookup.
 */
package unnamed;

public final class LoggerBase {
    public static final String FQCN = LoggerBase.class.getName();

    private LoggerBase() {
    }
}
