/* Stand-in for Material's FilterChip (Material is not served): the label in a clickable box, marked "✓ " when selected. */
package unnamed;

public final class RadioGroup {
    private RadioGroup() {}

    public static void option(boolean selected, ActionFunction onClick, Object label, Object modifier, boolean enabled, Object shape,
            Object colors, Object border, Object interactionSource, Composer composer, int changed, int defaults) {
        if (selected) Texts.text(composer, "\u2713", null, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
        ClickBoxes.box(composer, 0x6c70, modifier, (defaults & 16) != 0 || enabled, onClick, label);
    }
}
