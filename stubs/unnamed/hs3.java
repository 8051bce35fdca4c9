/*
 * The vector icon builder under its shrunk name (the renamed ImageVector.Builder): a adds a path
 * of nodes with its fill, b builds the icon.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class hs3 {
    private final String name;
    private final float width, height;
    private final List<Object[]> paths = new ArrayList<>();

    public hs3(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public static void a(hs3 builder, List nodes, int fillType, nt6 fill) {
        builder.paths.add(new Object[]{nodes, fillType, fill});
    }

    public is3 b() {
        return new is3(name, width, height, paths);
    }
}
