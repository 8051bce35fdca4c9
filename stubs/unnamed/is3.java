/*
 * A built vector icon (the renamed ImageVector): name, size and its filled paths.
 */
package unnamed;

import java.util.List;

public final class is3 {
    public final String name;
    public final float width, height;
    public final List<Object[]> paths;

    is3(String name, float width, float height, List<Object[]> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }
}
