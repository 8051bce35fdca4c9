/*
 * Restart of the statistics' title with subtitle: draws it again with the same texts.
 */
package unnamed;

import kotlin.Unit;

public final class TwoStringRestart implements BinaryCallback {
    public final String title, subtitle;
    public final int changed;
    public final byte kind;

    public TwoStringRestart(String title, String subtitle, int changed, byte kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        StatsComposablesKt.TitleWithSubtitle(title, subtitle, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
