/*
 * A selectable item's colour set: default, enabled, pressed and highlighted colours.
 */
package unnamed;

public final class OptionsGroup {
    public final long defaultColor;
    public final long enabledColor;
    public final long pressedEnabledColor;
    public final long pressedDisabledColor;
    public final long highlightedEnabledColor;

    public OptionsGroup(long selected, long onSelected) {
        this.defaultColor = HashSeeds.withAlpha(0.12f, selected);
        this.enabledColor = selected;
        this.pressedEnabledColor = HashSeeds.withAlpha(0.8f, selected);
        this.pressedDisabledColor = HashSeeds.withAlpha(0.38f, selected);
        this.highlightedEnabledColor = onSelected;
    }
}
