/* Stand-in for a renamed CameraX stream-sharing internal: the use-case streams it holds. */
package unnamed;

import java.util.HashSet;

public final class StreamManager {
    public final Object streams = new HashSet<UseCaseItem>();

    public void remove(UseCaseItem item) {
        ((HashSet<UseCaseItem>) streams).remove(item);
    }
}
