/*
 * Restart of the statistics' forecast chart: draws it again with the same days.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ForecastChartRestart implements BinaryCallback {
    public final List days;
    public final int changed;

    public ForecastChartRestart(List days, int changed) {
        this.days = days;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        StatsComposablesKt.ForecastChart(days, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
