package unnamed;

import java.util.HashMap;

/* Stand-in for CameraX's MutableOptionsBundle (renamed): use-case options by key. */
public final class MutableConfig {
    public final HashMap<String, Object> options = new HashMap<>();

    public void insertOption(String key, Object value) {
        options.put(key, value);
    }
}
