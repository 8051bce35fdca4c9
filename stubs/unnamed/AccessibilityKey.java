/*
 * Stand-in for Compose's SemanticsPropertyKey (renamed in this app): a named semantics property.
 */
package unnamed;

public final class AccessibilityKey {
    public final String name;

    public AccessibilityKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
