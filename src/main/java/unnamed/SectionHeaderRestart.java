/*
 * Restart of the dashboard's section header: draws it again with the same title and subtitle.
 */
package unnamed;

import kotlin.Unit;

public final class SectionHeaderRestart implements BinaryCallback {
    public final String title, subtitle;
    public final int changed;
    public final byte kind;

    public SectionHeaderRestart(String title, String subtitle, int changed, byte kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        DashboardScreen.sectionHeader(title, subtitle, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
