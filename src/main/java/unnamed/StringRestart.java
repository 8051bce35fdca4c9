/*
 * Restart of the statistics' section header: draws it again with the same title.
 */
package unnamed;

import kotlin.Unit;

public final class StringRestart implements BinaryCallback {
    public final String title;
    public final int changed;
    public final byte kind;

    public StringRestart(String title, int changed, byte kind) {
        this.title = title;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        StatsComposablesKt.SectionHeader(title, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
