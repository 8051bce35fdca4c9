/*
 * Holds the change listeners, keyed by owner, that a batch of changed records is sent to.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ChangeNotifier {
    public final Object listeners = new ConcurrentHashMap();
}
