/* Stand-in for CameraX camera2's camera metadata (renamed): read through CameraCharacteristicsReader. */
package unnamed;

import java.util.Collections;
import java.util.Set;

public interface CameraInfoSource {
    Set<Object> KEYS = Collections.emptySet();
}
