/*
 * A renamed library internal: the key a listener is registered under.
 */
package unnamed;

public class ListenerKey {
}
