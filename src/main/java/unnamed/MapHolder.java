/*
 * Handler2 that just holds a map, rejecting a null one at construction.
 */
package unnamed;

import java.util.Map;

public final class MapHolder implements Handler2 {
    public final Map entries;

    public MapHolder(Map map) {
        map.getClass();
        this.entries = map;
    }
}
