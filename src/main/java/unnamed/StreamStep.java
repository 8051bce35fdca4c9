/*
 * The content step of a chart effect (kind 0): draws the monthly chart for the captured view
 * model, state, config and anchor into the composer it is invoked with.
 */
package unnamed;

public final class StreamStep implements ConfigAction {
    public final DataSource dataSource;
    public final ChartViewModel chartViewModel;
    public final ChartState chartState;
    public final ConfigAction onClick;
    public final ChartConfig chartConfig;
    public final Long id;
    public final Lookup lookup;
    public final Resolver resolver;
    public final OptionsGroup optionsGroup;
    public final byte kind;

    public StreamStep(DataSource dataSource, ChartViewModel chartViewModel, ChartState chartState, ConfigAction onClick, ChartConfig chartConfig, Long id, Lookup lookup, Resolver resolver, OptionsGroup optionsGroup, byte kind) {
        this.dataSource = dataSource;
        this.chartViewModel = chartViewModel;
        this.chartState = chartState;
        this.onClick = onClick;
        this.chartConfig = chartConfig;
        this.id = id;
        this.lookup = lookup;
        this.resolver = resolver;
        this.optionsGroup = optionsGroup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return onClick.invoke(chartState);
    }
}
