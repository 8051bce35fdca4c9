/*
 * Builds one of the screens' vector icons (the renamed ImageVector.Builder): name, size, viewport
 * and tint, plus the filled paths added to it, which build hands to StyleKey as a ShapeGroup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IconBuilder {
    public final String name;
    public final float width, height, viewportWidth, viewportHeight;
    public final long tint;
    public final int blendMode;
    public final boolean autoMirror;
    public final List<Object[]> paths = new ArrayList<>();

    public IconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = (mask & 32) != 0 ? HashSeeds.UNSPECIFIED : tint;
        this.blendMode = blendMode;
        this.autoMirror = autoMirror;
    }

    public static IconBuilder addPath(IconBuilder builder, List<?> nodes, int fillType, Object fill) {
        builder.paths.add(new Object[]{nodes, fillType, fill});
        return builder;
    }

    public StyleKey build() {
        return new StyleKey(name, width, height, viewportWidth, viewportHeight, new ShapeGroup(paths), tint, blendMode, autoMirror);
    }
}
