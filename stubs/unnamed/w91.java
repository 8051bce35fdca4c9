/* Stand-in for CameraX camera2's request helper (renamed): d wraps one capture config as the list a submit takes. */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class w91 {
    private w91() {
    }

    public static List<k91> d(k91 request) {
        return Collections.singletonList(request);
    }
}
