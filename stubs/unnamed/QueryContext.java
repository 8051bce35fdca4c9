/*
 * A renamed library internal: the arguments of one repository query.
 */
package unnamed;

public class QueryContext {
}
