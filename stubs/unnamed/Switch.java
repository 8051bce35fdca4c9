/* Stand-in for Material's Switch (Material is not served): see ClickBoxes. */
package unnamed;

public final class Switch {
    private Switch() {}

    public static void toggle(boolean checked, ChangeCallback onCheckedChange, Object modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        ClickBoxes.toggle(composer, checked, onCheckedChange, modifier, (defaults & 8) != 0 || enabled);
    }
}
