/* Stand-in for camera-pipe's request configuration (renamed internal); DEFAULT has no options. */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CaptureConfig {
    public static final CaptureConfig DEFAULT = new CaptureConfig(Collections.emptyMap());
    public final Map options;

    public CaptureConfig(Map options) {
        this.options = options;
    }
}
