/* Stand-in for Kotlin's ArrayDeque (renamed): a growable ring buffer. */
package unnamed;

import java.util.ArrayDeque;

public class RingDeque extends ArrayDeque<Object> {
}
