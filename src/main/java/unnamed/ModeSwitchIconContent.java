/*
 * Composable content for a mode-switch icon button. Index 0 shows an edit-style icon with the
 * switch-to-input-mode string, and any other index shows a date-range icon with the
 * switch-to-calendar-mode string. Each icon vector is built once, on first use, and kept in a
 * static IconCache field. The click wrapper around onClick is stored through the composer and
 * rebuilt only when onClick has changed or no stored value exists. Both branches end by passing
 * the icon, label, modifier and click action to IconButtons.iconButton.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

/**
 * Holds the index, click action and modifier fixed at construction; invoke receives the composer
 * and the changed-flags integer as untyped arguments.
 */
public final class ModeSwitchIconContent implements BinaryCallback {
    public final int index;
    public final ConfigAction onClick;
    public final ComposeModifier modifier;

    public ModeSwitchIconContent(int i, ConfigAction onClick, ComposeModifier modifier) {
        this.index = i;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        je3 currentComposer = (je3) composer;
        int changedFlags = ((Number) changed).intValue();
        // The body runs only when this call returns true. Its second argument is false exactly
        // when the low two flag bits equal 2; for example, changed = 6 gives 6 & 3 = 2. Otherwise
        // U is called and no icon button is built.
        if (currentComposer.R(changedFlags & 1, (changedFlags & 3) != 2)) {
            int i1 = this.index;
            EmptyToken emptyToken0 = ComposeConstants.EMPTY;
            ConfigAction onClick = this.onClick;
            // Index 0 selects the input-mode branch; every other value, including negatives, takes
            // the calendar branch.
            if (i1 == 0) {
                currentComposer.Z(-101264927);
                StyleKey styleKey0 = IconCache.editIcon;
                // The path is built only while the cache is still null; later calls reuse the
                // stored StyleKey without rebuilding anything.
                if (styleKey0 == null) {
                    IconBuilder iconBuilder = new IconBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int i2 = PathDefaults.fillType;
                    SolidFill fill = new SolidFill(HashSeeds.defaultColor);
                    ImportLogger path = new ImportLogger((byte) 0);
                    // First closed shape in a 24 by 24 viewport: from (3,17.25) down to (3,21),
                    // right 3.75 to (6.75,21), then to (17.81,9.94), back by (-3.75,-3.75) to
                    // (14.06,6.19), and closed to the start.
                    path.moveTo(3.0f, 17.25f);
                    path.verticalLineTo(21.0f);
                    path.horizontalLineToRelative(3.75f);
                    path.lineTo(17.81f, 9.94f);
                    path.lineToRelative(-3.75f, -3.75f);
                    path.lineTo(3.0f, 17.25f);
                    path.close();
                    // Second closed shape, traced relatively: (20.71,7.04) curves to (20.71,5.63),
                    // steps to (18.37,3.29), curves to (16.96,3.29), then goes to (15.13,5.12) and
                    // (18.88,8.87) and back to (20.71,7.04). The relative offsets must keep
                    // summing to zero for it to end where it began.
                    path.moveTo(20.71f, 7.04f);
                    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    path.lineToRelative(-2.34f, -2.34f);
                    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.lineToRelative(-1.83f, 1.83f);
                    path.lineToRelative(3.75f, 3.75f);
                    path.lineToRelative(1.83f, -1.83f);
                    path.close();
                    IconBuilder.addPath(iconBuilder, path.nodes, 0, fill);
                    StyleKey styleKey1 = iconBuilder.build();
                    // Stored here so the next invocation finds a non-null cache and skips the
                    // build.
                    IconCache.editIcon = styleKey1;
                    styleKey0 = styleKey1;
                }
                String string0 = StringResources.resolve(R.string.m3c_date_picker_switch_to_input_mode, currentComposer);
                // A new ModeSwitchClick is made when f(onClick) is true or when O() returns the
                // EMPTY token; otherwise the previously stored object is reused as the click
                // action.
                boolean onClickChanged = currentComposer.f(onClick);
                Object remembered = currentComposer.O();
                if (onClickChanged || remembered == emptyToken0) {
                    // Tag 1 marks the input-mode wrapper; the calendar branch builds the same type
                    // with tag 2.
                    remembered = new ModeSwitchClick(onClick, (byte) 1);
                    currentComposer.i0(remembered);
                }
                // The stored object is cast to NoArgAction, so whatever O() returned must be one,
                // or the cast throws ClassCastException.
                IconButtons.iconButton((NoArgAction) remembered, styleKey0, string0, this.modifier, false, currentComposer, 0, 16);
                currentComposer.p(false);
            } else {
                // Each branch opens with Z using its own constant and closes with p(false), so the
                // two calls stay paired per branch.
                currentComposer.Z(-100967048);
                StyleKey styleKey2 = IconCache.dateRangeIcon;
                if (styleKey2 == null) {
                    IconBuilder iconBuilder1 = new IconBuilder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int i3 = PathDefaults.fillType;
                    SolidFill fill1 = new SolidFill(HashSeeds.defaultColor);
                    ImportLogger path1 = new ImportLogger((byte) 0);
                    // Three 2 by 2 squares spanning y 11 to 13, at x 7 to 9, 11 to 13 and 15 to
                    // 17. Each starts at its right edge and is drawn left, down, right, then up.
                    path1.moveTo(9.0f, 11.0f);
                    path1.lineTo(7.0f, 11.0f);
                    path1.verticalLineToRelative(2.0f);
                    path1.horizontalLineToRelative(2.0f);
                    path1.verticalLineToRelative(-2.0f);
                    path1.close();
                    path1.moveTo(13.0f, 11.0f);
                    path1.horizontalLineToRelative(-2.0f);
                    path1.verticalLineToRelative(2.0f);
                    path1.horizontalLineToRelative(2.0f);
                    path1.verticalLineToRelative(-2.0f);
                    path1.close();
                    path1.moveTo(17.0f, 11.0f);
                    path1.horizontalLineToRelative(-2.0f);
                    path1.verticalLineToRelative(2.0f);
                    path1.horizontalLineToRelative(2.0f);
                    path1.verticalLineToRelative(-2.0f);
                    path1.close();
                    // Outer outline starting from (19,4). Two tabs rise to y 2 over x 16 to 18 and
                    // x 6 to 8. Curved corners then join the sides at x 3 and x 21 with the bottom
                    // edge at y 22.
                    path1.moveTo(19.0f, 4.0f);
                    path1.horizontalLineToRelative(-1.0f);
                    path1.lineTo(18.0f, 2.0f);
                    path1.horizontalLineToRelative(-2.0f);
                    path1.verticalLineToRelative(2.0f);
                    path1.lineTo(8.0f, 4.0f);
                    path1.lineTo(8.0f, 2.0f);
                    path1.lineTo(6.0f, 2.0f);
                    path1.verticalLineToRelative(2.0f);
                    path1.lineTo(5.0f, 4.0f);
                    path1.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path1.lineTo(3.0f, 20.0f);
                    path1.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    path1.horizontalLineToRelative(14.0f);
                    path1.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path1.lineTo(21.0f, 6.0f);
                    path1.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path1.close();
                    // Inner rectangle from (5,9) to (19,20), added as one more subpath of the same
                    // path.
                    path1.moveTo(19.0f, 20.0f);
                    path1.lineTo(5.0f, 20.0f);
                    path1.lineTo(5.0f, 9.0f);
                    path1.horizontalLineToRelative(14.0f);
                    path1.verticalLineToRelative(11.0f);
                    path1.close();
                    IconBuilder.addPath(iconBuilder1, path1.nodes, 0, fill1);
                    StyleKey styleKey3 = iconBuilder1.build();
                    IconCache.dateRangeIcon = styleKey3;
                    styleKey2 = styleKey3;
                }
                String string1 = StringResources.resolve(R.string.m3c_date_picker_switch_to_calendar_mode, currentComposer);
                boolean onClickChanged2 = currentComposer.f(onClick);
                Object remembered2 = currentComposer.O();
                if (onClickChanged2 || remembered2 == emptyToken0) {
                    remembered2 = new ModeSwitchClick(onClick, (byte) 2);
                    currentComposer.i0(remembered2);
                }
                IconButtons.iconButton((NoArgAction) remembered2, styleKey2, string1, this.modifier, false, currentComposer, 0, 16);
                currentComposer.p(false);
            }
        } else {
            // Reached when the flag check fails; neither the icon nor the click wrapper is touched
            // on this path.
            currentComposer.U();
        }
        return Unit.INSTANCE;
    }
}
