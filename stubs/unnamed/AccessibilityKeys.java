/*
 * Stand-in for Compose's SemanticsProperties (renamed in this app): the property keys the app sets.
 */
package unnamed;

public final class AccessibilityKeys {
    public static final AccessibilityKey contentDescriptionKey = new AccessibilityKey("ContentDescription");
    public static final AccessibilityKey descriptionKey = new AccessibilityKey("StateDescription");
    public static final AccessibilityKey liveRegionKey = new AccessibilityKey("LiveRegion");
    public static final AccessibilityKey roleKey = new AccessibilityKey("Role");
    public static final AccessibilityKey textKey = new AccessibilityKey("Text");

    private AccessibilityKeys() {
    }
}
