/*
 * Renders one pager page of a monthly chart. It folds the page scope and month offset into dirty
 * bits, then either emits a layout node or takes the else branch. When it renders, it chooses the
 * chart state for the page's month and sets the node's policy, locals, key hash and modifier in
 * that order. ContentBuilder then draws the month with the shared click handler, anchor time,
 * palette, style, layout and locale.
 */
package unnamed;

import java.time.Instant;
import java.util.Locale;
import kotlin.Unit;

public final class MonthlyChart implements ComposableFunction {
    public final OptionsGroup layout;
    public final ChartViewModel viewModel;
    public final ChartState chartState;
    public final ConfigAction onClick;
    public final ChartConfig config;
    public final Long anchorTime;
    public final DatePickerColors palette;
    public final ChartStyle style;

    public MonthlyChart(ChartViewModel viewModel, ChartState chartState, ConfigAction onClick, ChartConfig config, Long anchorTime, DatePickerColors palette, ChartStyle style, OptionsGroup layout) {
        this.viewModel = viewModel;
        this.chartState = chartState;
        this.onClick = onClick;
        this.config = config;
        this.anchorTime = anchorTime;
        this.palette = palette;
        this.style = style;
        this.layout = layout;
    }

    @Override
    public final Object render(Object scope, Object months, Object composer, Object changed) {
        PageScope pageScope = (PageScope) scope;
        int monthOffset = ((Number) months).intValue();
        Composer composition = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // Bits 2 and 4 describe the scope argument. If the caller left both clear, f(pageScope)
        // chooses between them. For example, changedFlags 0 with f returning true gives dirty 4.
        if ((changedFlags & 6) == 0) {
            dirty = (composition.f(pageScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }

        // Bits 16 and 32 describe the month offset in the same way, chosen by d(monthOffset).
        if ((changedFlags & 48) == 0) {
            dirty |= composition.d(monthOffset) ? 32 : 16;
        }

        // 147 masks bits 1, 2, 16 and 128. For example, dirty 146 (2|16|128) passes false as the
        // second argument, while dirty 18 passes true.
        if (composition.R(dirty & 1, (dirty & 147) != 146)) {
            ChartViewModel viewModel = this.viewModel;
            ChartState state = this.chartState;
            // later pages show the month that many months after the anchor state
            if (monthOffset > 0) {
                // Offset 0 keeps chartState as given. Offset 2 moves the anchor's local date in
                // ChartViewModel.ZONE forward two months and asks the view model for that date's
                // state.
                state = viewModel.forDate(Instant.ofEpochMilli(state.timestamp).atZone(ChartViewModel.ZONE).toLocalDate().plusMonths(monthOffset));
            }

            ScopeState scopeState = pageScope.state;
            StateModifier modifier = new StateModifier(scopeState);
            LayoutValue policy = RequestCache.get(Cache.DEFAULT, false);
            int keyHash = ComposeKeys.currentKeyHash(composition);
            CompositionLocalMap locals = composition.l();
            UiModifier materialized = ModifierMaterializer.materialize(composition, modifier);
            composition.c0();
            if (composition.S) {
                composition.k(NodeFactory.DEFAULT);
            } else {
                composition.l0();
            }

            // The key hash is written only when S is set or the stored O() value differs, so an
            // unchanged hash costs no update.
            NodeUpdater.set(NodeSetters.SET_POLICY, composition, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composition, locals);
            NodeSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
            if (composition.S || !Objects2.areEqual(composition.O(), keyHash)) {
                ColorTypeMapper.applyKeyHash(keyHash, composition, keyHash, keyHashSetter);
            }

            NodeUpdater.set(NodeSetters.SET_MODIFIER, composition, materialized);
            long textSize = this.config.textSize;
            Locale locale = viewModel.locale;
            // Per page, only the state varies. textSize comes from the shared config, and the
            // locale comes from the view model.
            ContentBuilder.build(state, this.onClick, textSize, this.anchorTime, this.palette, this.style, this.layout, locale, composition, 221184);
            composition.p(true);
        } else {
            composition.U();
        }

        return Unit.INSTANCE;
    }
}
