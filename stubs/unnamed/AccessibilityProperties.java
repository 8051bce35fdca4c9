/*
 * Stand-in for Compose's SemanticsPropertiesKt (renamed in this app): the setters for content
 * description, live region and role on a semantics receiver.
 */
package unnamed;

import java.util.Collections;

public final class AccessibilityProperties {
    public static final PropertyRef[] properties = {
        new PropertyRef("contentDescription"), new PropertyRef("liveRegion"), new PropertyRef("stateDescription"),
        new PropertyRef("role"), new PropertyRef("text"),
    };

    private AccessibilityProperties() {
    }

    public static void setContentDescription(AccessibilityReceiver receiver, String value) {
        receiver.set(AccessibilityKeys.contentDescriptionKey, Collections.singletonList(value));
    }

    public static void setLiveRegion(AccessibilityReceiver receiver, int mode) {
        receiver.set(AccessibilityKeys.liveRegionKey, mode);
    }

    public static void setRole(AccessibilityReceiver receiver, int role) {
        receiver.set(AccessibilityKeys.roleKey, role);
    }
}
