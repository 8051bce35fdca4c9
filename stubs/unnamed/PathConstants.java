/*
 * The platform file separator (zip4j's InternalZipConstants, renamed in this app).
 */
package unnamed;

import java.io.File;

public final class PathConstants {
    public static final String SEPARATOR = File.separator;

    private PathConstants() {
    }
}
