/*
 * The root group of a vector icon (the renamed VectorGroup): the paths added to its builder, each
 * as {path nodes, fill type, fill}. Equal when the paths are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup {
    public final List<Object[]> paths;

    public ShapeGroup(List<Object[]> paths) {
        this.paths = new ArrayList<>(paths);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShapeGroup) || ((ShapeGroup) obj).paths.size() != paths.size()) return false;
        for (int i = 0; i < paths.size(); i++) {
            if (!java.util.Arrays.equals(paths.get(i), ((ShapeGroup) obj).paths.get(i))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (Object[] path : paths) hash = hash * 31 + java.util.Arrays.hashCode(path);
        return hash;
    }
}
