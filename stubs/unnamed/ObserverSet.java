/* A set of registered observers (a renamed library internal). */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ObserverSet extends CopyOnWriteArraySet<Object> {
}
