/*
 * Placeholder vector icons for the material icons the screens name (no path data: the icon's
 * place shows as fq3 draws it), one cached instance per name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PlaceholderIcons {
    private static final Map<String, StyleKey> CACHE = new HashMap<>();

    private PlaceholderIcons() {
    }

    public static synchronized StyleKey get(String name, boolean autoMirror) {
        StyleKey icon = CACHE.get(name);
        if (icon == null) {
            icon = new IconBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, autoMirror, 96).build();
            CACHE.put(name, icon);
        }
        return icon;
    }
}
