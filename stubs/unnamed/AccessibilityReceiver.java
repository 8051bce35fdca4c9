/*
 * Stand-in for Compose's SemanticsPropertyReceiver / SemanticsConfiguration (renamed in this app):
 * holds the semantics properties set on a node.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccessibilityReceiver {
    public final Map<AccessibilityKey, Object> values = new LinkedHashMap<AccessibilityKey, Object>();

    public void set(AccessibilityKey key, Object value) {
        values.put(key, value);
    }

    public Object get(AccessibilityKey key) {
        return values.get(key);
    }
}
