/*
 * A renamed Gson internal: support for Java records (none before Java 16, so none here).
 */
package unnamed;

public class RecordSupport {
}
