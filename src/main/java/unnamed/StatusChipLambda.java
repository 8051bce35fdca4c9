/*
 * Status chip of the dashboard. Built from (highlight, onClick, label, value) it is the chip's
 * content: the label over the value, bold when highlighted. Built from (label, value, highlight,
 * onClick, changed) it redraws the whole chip on a restart.
 */
package unnamed;

import kotlin.Unit;

public final class StatusChipLambda implements ComposeLambda, BinaryCallback {
    public final boolean highlight;
    public final ActionFunction onClick;
    public final String label, value;
    public final int changed;

    public StatusChipLambda(boolean highlight, ActionFunction onClick, String label, String value) {
        this(label, value, highlight, onClick, 0);
    }

    public StatusChipLambda(String label, String value, boolean highlight, ActionFunction onClick, int changed) {
        this.highlight = highlight;
        this.onClick = onClick;
        this.label = label;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        HeaderContent.column(composer, 0x7a41, Mods.padding(null, 12f, 8f, 0), () -> {
            HeaderContent.line(composer, label, ConfigValue.DEFAULT.secondaryText, 12, false);
            HeaderContent.line(composer, value, highlight ? ConfigValue.DEFAULT.primary : 0L, 16, highlight);
        });
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        DashboardScreen.showStatusChip(label, value, highlight, onClick, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
