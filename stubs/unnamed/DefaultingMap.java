/* A map with an implicit default value (Kotlin's MapWithDefault, renamed). */
package unnamed;

import java.util.Map;

public interface DefaultingMap extends Map {
    Object implicitDefault();
}
