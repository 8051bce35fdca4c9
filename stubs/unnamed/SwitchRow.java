/* A labelled switch row: the label, the hint when given, then Material 3's Switch. */
package unnamed;

public final class SwitchRow {
    private SwitchRow() {}

    public static void row(String label, String hint, boolean checked, ChangeCallback onCheckedChange, Object modifier, float padding,
            boolean enabled, Composer composer, int changed, int defaults) {
        Texts.text(composer, label, modifier, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
        if (hint != null) Texts.text(composer, hint, null, ConfigValue.DEFAULT.secondaryText, TextUnits.UNSPECIFIED, null, null, 0);
        Switch.toggle(checked, onCheckedChange, null, enabled, null, composer, 0, 0);
    }
}
