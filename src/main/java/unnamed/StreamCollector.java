/*
 * Builds and runs one composed chart effect. When the composer says the group should run, it
 * fetches or creates three remembered values in turn (a ConfigAction, a Presenter and a
 * StreamStep), then hands them with the database to EffectRunner.run; otherwise it skips the
 * group. The Presenter is rebuilt only when the spring source holder or the database changes. The
 * StreamStep is rebuilt only when one of the nine other captured constructor values changes, so
 * the fields act as the cache keys.
 */
package unnamed;

import kotlin.Unit;

public final class StreamCollector implements BinaryCallback {
    public final Database database;
    public final DataSource dataSource;
    public final ChartViewModel chartViewModel;
    public final ChartState chartState;
    public final ConfigAction configAction;
    public final ChartConfig chartConfig;
    public final Long id;
    public final Lookup lookup;
    public final Resolver resolver;
    public final OptionsGroup optionsGroup;

    public StreamCollector(Database database, DataSource dataSource, ChartViewModel chartViewModel, ChartState chartState, ConfigAction configAction, ChartConfig chartConfig, Long id, Lookup lookup, Resolver resolver, OptionsGroup optionsGroup) {
        this.database = database;
        this.dataSource = dataSource;
        this.chartViewModel = chartViewModel;
        this.chartState = chartState;
        this.configAction = configAction;
        this.chartConfig = chartConfig;
        this.id = id;
        this.lookup = lookup;
        this.resolver = resolver;
        this.optionsGroup = optionsGroup;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // The second argument packs flags: bit 0 goes in as the first value and the low two bits
        // decide the second, so 3 gives (1, true) and 2 gives (0, false).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.EMPTY;
            // EMPTY marks a slot with nothing stored yet, so the SwitchFunction is built once and
            // then reused on later calls.
            if (remembered == empty) {
                remembered = new SwitchFunction((byte) 14);
                composer.updateRememberedValue(remembered);
            }
            ConfigAction action = (ConfigAction) remembered;
            ComposeModifier modifier = ModifierFactory.create(Defaults.INSTANCE, false, action);
            Spacing spacing = Spacing.INSTANCE;
            SpringSpec springSpec = new SpringSpec();
            // Both clamps have fixed inputs: threshold works out to 0.1, and offset to 1.0 times
            // -4.2, that is -4.2.
            springSpec.threshold = Math.max(1.0E-7f, Math.abs(0.1f));
            springSpec.offset = Math.max(0.0001f, 1.0f) * -4.2f;
            SourceHolder sourceHolder = new SourceHolder(springSpec);
            ScaledTransform create = Memoizer.create(EffectKeys.DefaultEffects, composer);
            boolean sourceChanged = composer.changed(sourceHolder);
            Database database = this.database;
            boolean presenterInvalid = sourceChanged | composer.changed(database);
            Object presenterValue = composer.rememberedValue();
            if (presenterInvalid || presenterValue == empty) {
                EmptyToken token = EmptyToken.INSTANCE;
                PersistedState persistedState = new PersistedState(database, token, false);
                ConfigBuilder configBuilder = new ConfigBuilder(persistedState, (byte) 8);
                presenterValue = new Presenter(configBuilder, sourceHolder, create);
                composer.updateRememberedValue(presenterValue);
            }
            Presenter presenter = (Presenter) presenterValue;
            // The step is rebuilt when any of its nine inputs changes; dataSource, chartViewModel
            // and lookup are checked with changedInstance, the rest with changed.
            boolean inputsChanged = composer.changedInstance(dataSource) | composer.changedInstance(chartViewModel) | composer.changed(chartState) | composer.changed(configAction);
            ChartConfig chartConfig = this.chartConfig;
            boolean stepInvalid = inputsChanged | composer.changed(chartConfig) | composer.changed(id) | composer.changedInstance(lookup) | composer.changed(this.resolver) | composer.changed(optionsGroup);
            Object step = composer.rememberedValue();
            if (stepInvalid || step == empty) {
                StreamStep streamStep = new StreamStep(dataSource, chartViewModel, chartState, configAction, chartConfig, id, lookup, this.resolver, optionsGroup, (byte) 0);
                composer.updateRememberedValue(streamStep);
                step = streamStep;
            }
            // The remembered step is passed where a ConfigAction is expected, so a StreamStep that
            // is not one would fail this cast with a ClassCastException.
            EffectRunner.run(modifier, database, null, null, null, presenter, false, null, (ConfigAction) step, composer, 0);
        } else {
            // When the composer declines to run, nothing is rebuilt and the remembered values stay
            // as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
