/*
 * Builds a statistics screen from composer calls. StatsOverview collects a view model's UI state
 * and draws a scrollable column: a header row of category filter chips and an icon button, then
 * five titled, bordered cards whose bodies are StatsSectionContent lambdas fed the same stats
 * object. DistributionList, ForecastChart, StatsCard, SectionHeader and TitleWithSubtitle are
 * reusable pieces that share one shape. Each opens a restart group, packs per-parameter change
 * flags to decide whether to run or skip, and emits layout nodes with the same
 * create-or-reuse-then-set sequence. Each then stores a restart lambda holding its arguments.
 * alignToStep is a standalone integer helper that never touches the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.example.hxhapp.R;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static functions, and being abstract it cannot be instantiated directly.
 */
public abstract class StatsComposablesKt {
    /**
     * Draws a padded column with one row per CategoryCount: an optional rank badge, the entry name
     * beside a formatted count/share detail, and a progress bar in accent colour j. An empty list
     * shows only a SectionHeader with str. Parameter i carries the caller's packed change flags.
     * Bit 3 of i2 marks z as defaulted, in which case z is treated as false.
     */
    public static final void DistributionList(List data, String str, long j, boolean z, Composer composer, int i, int i2) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        HorizontalAlign start = Alignments.START;
        composer.startRestartGroup(867780962);
        // Each parameter gets a three-bit slot, with 4 meaning changed and 2 meaning same: data in
        // bits 1-3, str in bits 4-6 (32/16) and j in bits 7-9 (256/128). OR-ing i first lets the
        // caller's flags override the composer's own checks.
        int i3 = (composer.changed(data) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16) | (composer.changedLong(j) ? 256 : 128);
        // When z is defaulted its slot is forced to 0xc00 (bits 10 and 11), so the composer never
        // checks z for changes. Otherwise z is checked only when the caller left its slot empty.
        int defaultMask = i2 & 8;
        if (defaultMask != 0) {
            i3 |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            i3 |= composer.changedBoolean(z) ? 2048 : 1024;
        }
        RequestState2 restartScope;
        DistributionListLambda restartBlock;
        // The mask 0x493 keeps bit 0 plus the low "same" bit of each slot (2, 16, 128, 1024).
        // Comparing against 1170 (2+16+128+1024) means the body is skipped only when all four
        // slots report same and bit 0 is clear. A single changed parameter makes the comparison
        // differ, so the body runs.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            if (defaultMask != 0) {
                z = false;
            }
            // Both branches open a replace group with a different key, so switching between empty
            // and non-empty data replaces the group's contents instead of reconciling them.
            if (data.isEmpty()) {
                composer.startReplaceGroup(654644931);
                // Shifting right by 3 moves str's slot (bits 4-6) into SectionHeader's first slot
                // (bits 1-3). For example, a changed str flag of 32 becomes 4, so the header sees
                // its title as changed.
                SectionHeader(str, composer, i3 >> 3 & 0xe);
                composer.endGroup(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    // The early return needs its own restart registration, because the one at the
                    // end of the method is not reached on this path.
                    restartBlock = new DistributionListLambda(data, str, j, z, i, i2, (byte) 0);
                    restartScope.updateBlock = restartBlock;
                    return;
                }
                return;
            }
            // The non-empty branch opens and closes its replace group at once. The group exists
            // only to mark which branch ran.
            composer.startReplaceGroup(654703552);
            composer.endGroup(false);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier paddedModifier = Paddings.paddingAll(modifier, 14.0F);
            // Column children are spaced 10 apart and the whole column is padded by 14.
            zq1 columnPolicy = ColumnPolicies.measurePolicy(new Spacing(10.0F, new f1((byte) 8)), start, composer, 6);
            // The key hash and local map are read before startReusableNode so that they describe
            // the parent position rather than the new node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materialize(composer, paddedModifier);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            boolean inserting = composer.bDebugEnable;
            NodeFactory factory = NodeFactories.LAYOUT_NODE;
            // When composer.bDebugEnable is true, a fresh node is built from LAYOUT_NODE;
            // otherwise the existing node at this position is reused. Either way, the four setters
            // below then write the measure policy, local map, key hash and modifier onto it.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            n30.u(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            // This replace group wraps every row, and it is closed after the loop. Rows therefore
            // match earlier passes by position, not by entry identity.
            composer.startReplaceGroup(1730983557);
            int index = 0;
            for (Object item : data) {
                int next = index + 1;
                // index can only go negative if the counter wraps past Integer.MAX_VALUE, and that
                // case is reported through CollectionsKt before any cast.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CategoryCount entry = (CategoryCount) item;
                VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                // Each entry becomes a start-aligned, vertically centred row. Its nodes are closed
                // in reverse order at the end of the loop body.
                RowPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowModifier = ComposeUtils.materialize(composer, modifier);
                ConstantsHolder.defaultValue.getClass();
                composer.startReusableNode();
                if (composer.bDebugEnable) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                n30.u(rowKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowModifier);
                // Badges appear only when z is true. The else branch still opens an empty group so
                // that the group structure differs between the two cases.
                if (z) {
                    composer.startReplaceGroup(-652609211);
                    CornerShape badgeShape = CornerShapes.roundedCorners(6.0F);
                    long badgeColor;
                    // The first three entries get an accent-tinted rank badge
                    if (index < 3) {
                        composer.startReplaceGroup(-990879365);
                        composer.endGroup(false);
                        // With accent j, the top three ranks get j at 15% alpha. Index 3 and later
                        // get the theme's badgeMuted colour at 50% alpha.
                        badgeColor = HashSeeds.withAlpha(0.15F, j);
                    } else {
                        composer.startReplaceGroup(-990876486);
                        badgeColor = HashSeeds.withAlpha(0.5F, ((AppColors) composer.consume(ColorLocals.COLORS)).badgeMuted);
                        composer.endGroup(false);
                    }
                    // The badge is a surface with corner radius 6, and its content lambda receives
                    // the zero-based index and the accent. An 8-wide spacer separates the badge
                    // from the text column.
                    SurfaceBox.surface(null, badgeShape, badgeColor, 0L, 0.0F, 0.0F, ComposableLambdaFactory.create(-1095370414, new RankBadgeContent(index, j), composer), composer, 12582912, 121);
                    Spacers.spacer(composer, Sizes.width(8.0F));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-651850982);
                    composer.endGroup(false);
                }
                float weight = 1.0F;
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                // The weight is checked to be above zero and clamped to Float.MAX_VALUE. At 1.0 it
                // stays 1.0, so the text column fills the width the row has left after the badge.
                WeightModifier fillToConstraints = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                zq1 textColumnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, start, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                UiModifier columnModifier = ComposeUtils.materialize(composer, fillToConstraints);
                composer.startReusableNode();
                if (composer.bDebugEnable) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, textColumnPolicy);
                NodeUpdater.set(setLocalMap, composer, columnLocalMap);
                n30.u(columnKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, columnModifier);
                FillModifier fillWidth = Sizes.FILL_WIDTH;
                // The title row spans the full width with SpaceBetween, which puts the name on the
                // left and the detail text on the right.
                RowPolicy titleRowPolicy = RowPolicies.measurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54);
                int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap titleLocalMap = composer.currentLocalMap();
                UiModifier titleRowModifier = ComposeUtils.materialize(composer, fillWidth);
                composer.startReusableNode();
                if (composer.bDebugEnable) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, titleRowPolicy);
                NodeUpdater.set(setLocalMap, composer, titleLocalMap);
                n30.u(titleKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, titleRowModifier);
                String name = entry.name;
                LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                TextStyleSpec itemTitleStyle = ((AppTypography) composer.consume(typographyKey)).itemTitle;
                FontWeight medium = FontWeight.MEDIUM;
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                // The name text gets its own weight of 1.0 so that it takes the space the detail
                // text does not use.
                WeightModifier fillToConstraints2 = new WeightModifier(weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                Object[] formatArgs = new Object[2];
                TextComposables.text(name, fillToConstraints2, 0L, 0L, medium, 0L, null, null, 0L, 0, false, 1, 0, itemTitleStyle, composer, 1572864, 24576, 114620);
                Spacers.spacer(composer, Sizes.width(8.0F));
                formatArgs[0] = entry.count;
                formatArgs[1] = entry.share;
                // formatArgs is filled with count then share before formatting, in the order the
                // screen_stats_dist_item_fmt resource expects.
                String detail = StringResources.formatted(R.string.screen_stats_dist_item_fmt, formatArgs, composer);
                TextStyleSpec itemDetailStyle = ((AppTypography) composer.consume(typographyKey)).itemDetail;
                TextComposables.text(detail, null, ((AppColors) composer.consume(ColorLocals.COLORS)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, itemDetailStyle, composer, 0, 0,
                        131066);
                // This closes the title row node. The 4-high spacer and the progress bar that
                // follow belong to the text column.
                composer.endGroup(true);
                Spacers.spacer(composer, Sizes.height(modifier, 4.0F));
                // The progress callback is rebuilt only when the entry instance changes or nothing
                // is stored yet. Otherwise the stored ItemCallback from an earlier pass is reused.
                boolean entryChanged = composer.changedInstance(entry);
                Object remembered = composer.rememberedValue();
                if (entryChanged || remembered == ComposeConstants.EMPTY) {
                    remembered = new ItemCallback(entry, (byte) 27);
                    composer.updateRememberedValue(remembered);
                }
                // The 5-high bar is clipped to radius 3, with j as the indicator colour and j at
                // 12% alpha as the track. The mask i3 & 0x380 forwards j's slot (bits 7-9)
                // unshifted, because j is also the third argument of linearProgress.
                ProgressIndicators.linearProgress((ActionFunction) remembered, Clips.clip(Sizes.height(fillWidth, 5.0F), CornerShapes.roundedCorners(3.0F)), j, HashSeeds.withAlpha(0.12F, j), 0, 0.0F, null, composer, i3 & 0x380,
                        112);
                // The first call closes the text column and the second closes the entry row. They
                // must mirror the two startReusableNode calls above them.
                composer.endGroup(true);
                composer.endGroup(true);
                index = next;
            }
            // These close the loop's replace group and then the outer padded column.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // All inputs are unchanged, so the previously emitted content is kept as it is.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing in this group can trigger recomposition.
        // Otherwise its block re-runs DistributionList with the same arguments and flags.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartBlock = new DistributionListLambda(data, str, j, z, i, i2, (byte) 1);
        restartScope.updateBlock = restartBlock;
    }

    /**
     * Draws title as centred caption-style text in the hint colour, inside a full-width box padded
     * by 26. DistributionList uses it for the empty state.
     */
    public static final void SectionHeader(String title, Composer composer, int changed) {
        composer.startRestartGroup(1343639224);
        int bits;
        // (changed & 6) == 0 means the caller gave no information for title, so the composer
        // compares it itself. Otherwise the caller's flag is trusted.
        if ((changed & 6) == 0) {
            bits = changed | (composer.changed(title) ? 4 : 2);
        } else {
            bits = changed;
        }
        // The body is skipped only when title's slot reads "same" (2) and bit 0 is clear.
        if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
            UiModifier padded = Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 0.0F, 26.0F, 1);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy((Alignment) LayoutValue.served(Alignments.CENTER), false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materialize(composer, padded);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextStyleSpec captionStyle = ((AppTypography) composer.consume(TypographyLocals.TYPOGRAPHY)).caption;
            // bits & 0xe passes title's changed slot straight to the text call, where the string
            // is also the first argument.
            TextComposables.text(title, null, ((AppColors) composer.consume(ColorLocals.COLORS)).hintText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, bits & 0xe, 0,
                    131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 g = composer.endRestartGroup();
        if (g != null) {
            // The restart block captures the original changed value, not the computed bits.
            g.updateBlock = new StringRestart(title, changed, (byte) 2);
        }
    }

    /**
     * Draws a forecast summary line with the total count, then a row of day columns. Each column
     * shows the day's count, a bar scaled against the largest day, and the day label.
     */
    public static final void ForecastChart(List days, Composer composer, int changed) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        composer.startRestartGroup(-2103224468);
        // The composer is always asked about days, even if the caller already set a flag in
        // changed.
        int bits = changed | (composer.changed(days) ? 4 : 2);
        if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
            Iterable entries = days;
            Iterator it = entries.iterator();
            Integer maxTotal;
            // Finds the largest count by linear scan. An empty list leaves maxTotal null.
            if (!it.hasNext()) {
                maxTotal = null;
            } else {
                maxTotal = ((DailyCount) it.next()).count;
                while (it.hasNext()) {
                    Integer nextTotal = ((DailyCount) it.next()).count;
                    if (maxTotal.compareTo(nextTotal) < 0) {
                        maxTotal = nextTotal;
                    }
                }
            }
            // Clamping to at least 1 avoids division by zero below. For counts [0, 3, 6] maxCount
            // is 6; for all-zero or empty input it is 1.
            int maxCount = Math.max(1, maxTotal != null ? maxTotal.intValue() : 1);
            int total = 0;
            // The list is iterated a second time to sum the counts for the summary text. An empty
            // list gives a total of 0.
            for (DailyCount day : (Iterable<DailyCount>) entries) {
                total += day.count;
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier padded = Paddings.paddingAll(modifier, 14.0F);
            HorizontalAlign start = Alignments.START;
            VerticalArrangement top = Arrangements.TOP;
            zq1 columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materialize(composer, padded);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            boolean inserting = composer.bDebugEnable;
            NodeFactory factory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            n30.u(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            // The total is formatted into screen_stats_forecast_total_fmt and shown in the summary
            // style and secondary colour.
            String totalText = StringResources.formatted(R.string.screen_stats_forecast_total_fmt, new Object[]{total}, composer);
            TextStyleSpec summaryStyle = ((AppTypography) composer.consume(TypographyLocals.TYPOGRAPHY)).summary;
            TextComposables.text(totalText, null, ((AppColors) composer.consume(ColorLocals.COLORS)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, Sizes.height(modifier, 10.0F));
            // The day row fills the width and gets a scroll state remembered across passes, so it
            // can hold more 46-wide columns than fit on screen.
            UiModifier fillToConstraints = PreferencesHelper.scrollable(Sizes.FILL_WIDTH, PreferencesHelper.rememberState(composer), false);
            // Day columns are spaced 6 apart and bottom-aligned, so bars of different heights
            // share a baseline.
            RowPolicy rowPolicy = RowPolicies.measurePolicy(new Spacing(6.0F, new f1((byte) 8)), Alignments.BOTTOM, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowModifier = ComposeUtils.materialize(composer, fillToConstraints);
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            n30.u(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            composer.startReplaceGroup(-186440235);
            // Each day becomes a 46-wide, horizontally centred column. An empty list produces an
            // empty row.
            for (DailyCount day : (Iterable<DailyCount>) entries) {
                HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                UiModifier dayWidth = Sizes.width(46.0F);
                zq1 dayPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, composer, 48);
                int dayKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap dayLocalMap = composer.currentLocalMap();
                UiModifier dayModifier = ComposeUtils.materialize(composer, dayWidth);
                ConstantsHolder.defaultValue.getClass();
                composer.startReusableNode();
                if (composer.bDebugEnable) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, dayPolicy);
                NodeUpdater.set(setLocalMap, composer, dayLocalMap);
                n30.u(dayKeyHash, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, dayModifier);
                int count = day.count;
                String countText = String.valueOf(count);
                long countSize = TextUnits.sp(11);
                FontWeight bold = FontWeight.BOLD;
                long countColor;
                // Days with a positive count use the primary colour; zero or negative counts use
                // the hint colour. Each branch opens its own group.
                if (count > 0) {
                    composer.startReplaceGroup(-901047403);
                    countColor = ThemeAccess.colors(composer).primary;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-901045387);
                    countColor = ThemeAccess.colors(composer).hintText;
                    composer.endGroup(false);
                }
                TextComposables.text(countText, null, countColor, countSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                Spacers.spacer(composer, Sizes.height(modifier, 2.0F));
                // Bar height is proportional to the largest day, at least 6
                UiModifier barSize = Sizes.height(Sizes.width(20.0F), Math.max(6.0F, (float) count / maxCount * 96.0F));
                CornerShape defaultShape = CornerShapes.DEFAULT_SHAPE;
                // The 20-wide bar is clipped with a 4 radius on the first two corners and square
                // on the other two.
                UiModifier bar = Clips.clip(barSize, new CornerShape(new DpCornerSize(4.0F), new DpCornerSize(4.0F), new DpCornerSize(0.0F), new DpCornerSize(0.0F)));
                long barColor;
                // Zero-count bars use the hint colour at 25% alpha, so they stay visible but
                // faint.
                if (count > 0) {
                    composer.startReplaceGroup(-901026539);
                    barColor = ThemeAccess.colors(composer).primary;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-901023999);
                    barColor = HashSeeds.withAlpha(0.25F, ThemeAccess.colors(composer).hintText);
                    composer.endGroup(false);
                }
                // The bar is an empty box whose look comes entirely from the clipped modifier and
                // its background.
                RequestCache.render(Backgrounds.background(bar, barColor, Shapes.RECTANGLE), composer, 0);
                Spacers.spacer(composer, Sizes.height(modifier, 4.0F));
                String label = day.label;
                long labelSize = TextUnits.sp(9);
                TextComposables.text(label, null, ThemeAccess.colors(composer).secondaryText, labelSize, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576,
                        245738);
                // This closes the day column opened inside the loop.
                composer.endGroup(true);
            }
            // These close, in order, the loop's replace group, the day row and the outer column.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 g = composer.endRestartGroup();
        if (g != null) {
            g.updateBlock = new ForecastChartRestart(days, changed);
        }
    }

    /**
     * Draws a surface with corner radius 12, tinted with accent at 8% alpha. Its content lambda
     * receives value, accent, icon and title. The caller's modifier is applied to the surface.
     */
    public static final void StatsCard(String title,
                                       String value,
                                       StyleKey icon,
                                       long accent,
                                       UiModifier modifier,
                                       Composer composer,
                                       int changed) {

        composer.startRestartGroup(-1721805838);

        // There are five slots: title (4/2), value (32/16), icon (256/128), accent (2048/1024) and
        // modifier (16384/8192).
        int bits = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changedLong(accent) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus each slot's "same" bit. The body is skipped only when all five
        // equal 9362, meaning every slot reads "same".
        if (composer.shouldExecute(bits & 1, (bits & 0x2493) != 9362)) {
            // Shifting right by 12 moves modifier's slot (bits 13-15) into bits 1-3, matching
            // modifier as the surface's first argument.
            SurfaceBox.surface(modifier, CornerShapes.roundedCorners(12.0F), HashSeeds.withAlpha(0.08F, accent), 0L, 0.0F, 0.0F, ComposableLambdaFactory.create(201227213, new StatsCardContent(value, accent, icon, title), composer), composer,
                    bits >> 12 & 0xe | 0xc00000, 120);
        } else {
            composer.skipToGroupEnd();
        }

        RequestState2 restartGroup = composer.endRestartGroup();
        if (restartGroup != null) {
            // The restart block keeps the original changed flags and all five arguments, so a
            // recomposition redraws the card identically.
            restartGroup.updateBlock = new StatsCardRestart(title, value, icon, accent, modifier, changed);
        }
    }

    /**
     * Collects the view model's UI state and lays out the whole statistics screen. The state's
     * stats object is read once per pass and handed to every card's content lambda.
     */
    public static final void StatsOverview(ProductArchiveViewModel viewModel, UiModifier modifier, Composer composer, int i) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        HorizontalAlign start = Alignments.START;
        composer.startRestartGroup(-119675893);
        // modifier's slot is forced to 0x30 rather than checked. This sets its low "same" bit 16,
        // so the run/skip test depends only on viewModel and bit 0.
        int bits = i | (composer.changedInstance(viewModel) ? 4 : 2) | 0x30;
        UiModifier statsContainerModifier;
        // Compared with 18 (2 + 16), the body is skipped only when viewModel's slot reads "same".
        if (composer.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            // collectAsState ties this composition to uiStateHolder, so each new state value
            // triggers a rerun that re-reads categories, the selected category and stats.
            MutableValue uiState = FlowState.collectAsState(viewModel.uiState, composer);
            SearchState stats = ((CategoryState) uiState.getValue()).stats;
            // The outer column fills the available size and paints the theme background behind
            // everything.
            UiModifier backgroundModifier = Backgrounds.background(Sizes.FILL_SIZE, ((AppColors) composer.consume(ColorLocals.COLORS)).background, Shapes.RECTANGLE);
            zq1 columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materialize(composer, backgroundModifier);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            boolean inserting = composer.bDebugEnable;
            NodeFactory factory = NodeFactories.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            n30.u(keyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, materialized);
            // The header row fills the width. The chips take the remaining width through their
            // weight, and the icon button sits after them.
            UiModifier headerPadding = Paddings.paddingEach(Sizes.FILL_WIDTH, 14.0F, 8.0F, 6.0F, 0.0F, 8);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy headerPolicy = RowPolicies.measurePolicy(Arrangements.START, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocalMap = composer.currentLocalMap();
            UiModifier headerModifier = ComposeUtils.materialize(composer, headerPadding);
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
            NodeUpdater.set(setLocalMap, composer, headerLocalMap);
            n30.u(headerKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, headerModifier);
            // The chip row gets weight 1.0 and its own remembered scroll state, so long category
            // lists scroll inside the header.
            UiModifier chipsScroll = PreferencesHelper.scrollable(new WeightModifier(1.0F, true), PreferencesHelper.rememberState(composer), false);
            RowPolicy chipsPolicy = RowPolicies.measurePolicy(new Spacing(6.0F, new f1((byte) 8)), centerVertically, composer, 54);
            int chipsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap chipsLocalMap = composer.currentLocalMap();
            UiModifier chipsModifier = ComposeUtils.materialize(composer, chipsScroll);
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, chipsPolicy);
            NodeUpdater.set(setLocalMap, composer, chipsLocalMap);
            n30.u(chipsKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, chipsModifier);
            composer.startReplaceGroup(-1398728215);
            // Each category string becomes one filter chip.
            Iterator iterator = ((Iterable) ((CategoryState) uiState.getValue()).categories).iterator();
            EmptyMarker empty;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // EMPTY is re-read on every iteration and kept after the loop, where the
                // icon-button callback check uses it too.
                empty = ComposeConstants.EMPTY;
                if (!hasNext) {
                    break;
                }
                String category = (String) iterator.next();
                // A chip is selected when the state's selectedCategory equals its string exactly.
                boolean selected = ((CategoryState) uiState.getValue()).selectedCategory.equals(category);
                // The non-short-circuit | makes composer.changed(category) run on every pass
                // whatever the viewModel flags say, so each chip makes the same sequence of
                // composer calls.
                boolean invalid = ((bits & 0xe) == 4 || (bits & 8) != 0 && composer.changedInstance(viewModel)) | composer.changed(category);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ViewModelStringCallback(viewModel, category, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                ActionFunction onSelect = (ActionFunction) remembered;
                // The chip label lambda receives the category and its selected flag.
                ScopeLambda label = ComposableLambdaFactory.create(2054527088, new ChipLabel(category, (byte) 1, selected), composer);
                CornerShape chipShape = CornerShapes.roundedCorners(8.0F);
                LocalKey colorsKey = ColorLocals.COLORS;
                // Chip colours come from the theme's primary and onPrimary entries. The shape uses
                // radius 8.
                RadioGroup.option(selected, onSelect, label, null, false, chipShape, ThemeValues.chipColors(((AppColors) composer.consume(colorsKey)).primary, ((AppColors) composer.consume(colorsKey)).onPrimary, composer), null, null,
                        composer, 384, 3704);
            }
            // The first call closes the chip loop's group and the second closes the chip row node.
            composer.endGroup(false);
            composer.endGroup(true);
            // The icon-button callback is rebuilt when the caller marked viewModel changed (slot
            // value 4) or, with its flags uncertain (bit 8), the composer detects a new instance.
            int viewModelChanged = (bits & 0xe) != 4 && ((bits & 8) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (viewModelChanged != 0 || remembered == empty) {
                remembered = new ViewModelCallback(viewModel, (byte) 27);
                composer.updateRememberedValue(remembered);
            }
            // The icon content lambda receives stats, so its appearance follows the current state.
            IconButtons.iconButton((ActionFunction) remembered, null, false, null, null, ComposableLambdaFactory.create(1706638995, new SearchStateContent(stats, (byte) 26), composer), composer, 1572864, 62);
            composer.endGroup(true);
            // The content column fills the size and scrolls with its own remembered state, with
            // padding applied after the scroll modifier.
            UiModifier contentScroll = Paddings.paddingEach(PreferencesHelper.scrollable(Sizes.FILL_SIZE, PreferencesHelper.rememberState(composer), true), 14.0F, 0.0F, 14.0F, 24.0F, 2);
            zq1 contentPolicy = ColumnPolicies.measurePolicy(new Spacing(12.0F, new f1((byte) 8)), start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocalMap = composer.currentLocalMap();
            UiModifier contentModifier = ComposeUtils.materialize(composer, contentScroll);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
            NodeUpdater.set(setLocalMap, composer, contentLocalMap);
            n30.u(contentKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, contentModifier);
            // The scope label uses the plain "all" resource when the selection equals the fixed
            // literal. Otherwise the category name is formatted into
            // screen_stats_scope_category_fmt.
            String selectedCategory = ((CategoryState) uiState.getValue()).selectedCategory;
            String scopeLabel;
            if (selectedCategory.equals("全部")) {
                scopeLabel = StringOutlines.groupedString(composer, 1316949358, R.string.screen_stats_scope_all, composer, false);
            } else {
                composer.startReplaceGroup(1316951674);
                scopeLabel = StringResources.formatted(R.string.screen_stats_scope_category_fmt, new Object[]{selectedCategory}, composer);
                composer.endGroup(false);
            }
            // Section titles for overview and category repeat the scope label, so the subtitles
            // reflect the current filter.
            TitleWithSubtitle(StringResources.string(R.string.screen_stats_overview_title, composer),
                    StringResources.formatted(R.string.screen_stats_overview_sub_fmt, new Object[]{scopeLabel}, composer), composer, 0);
            CornerShape overviewShape = CornerShapes.roundedCorners(16.0F);
            LocalKey colorsKey = ColorLocals.COLORS;
            ButtonBorder overviewColors = QrShareHelper.buttonBorder(((AppColors) composer.consume(colorsKey)).cardContainer, composer);
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            // Every card shares this pattern: full width, a 1-wide border chosen by dark mode,
            // radius 16, and the cardContainer colour. The StatsSectionContent tag from 0 to 4
            // selects which section the stats are drawn as.
            ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0F)), overviewShape, overviewColors, null,
                    ComposableLambdaFactory.create(583023981, new StatsSectionContent(stats, (byte) 0), composer), composer, 196608, 24);
            TitleWithSubtitle(StringResources.string(R.string.screen_stats_category_title, composer),
                    StringResources.formatted(R.string.screen_stats_category_sub_fmt, new Object[]{scopeLabel}, composer), composer, 0);
            CornerShape categoryShape = CornerShapes.roundedCorners(16.0F);
            ButtonBorder categoryColors = QrShareHelper.buttonBorder(((AppColors) composer.consume(colorsKey)).cardContainer, composer);
            ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0F)), categoryShape, categoryColors, null,
                    ComposableLambdaFactory.create(-1722780522, new StatsSectionContent(stats, (byte) 1), composer), composer, 196608, 24);
            // The forecast title is formatted with stats.forecastSpan.
            TitleWithSubtitle(StringResources.formatted(R.string.screen_stats_forecast_title_fmt, new Object[]{stats.forecastSpan}, composer),
                    StringResources.string(R.string.screen_stats_forecast_sub, composer), composer, 0);
            CornerShape forecastShape = CornerShapes.roundedCorners(16.0F);
            ButtonBorder forecastColors = QrShareHelper.buttonBorder(((AppColors) composer.consume(colorsKey)).cardContainer, composer);
            ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0F)), forecastShape, forecastColors, null,
                    ComposableLambdaFactory.create(396270453, new StatsSectionContent(stats, (byte) 2), composer), composer, 196608, 24);
            TitleWithSubtitle(StringResources.string(R.string.screen_stats_area_title, composer), StringResources.string(R.string.screen_stats_area_sub, composer), composer, 0);
            CornerShape areaShape = CornerShapes.roundedCorners(16.0F);
            ButtonBorder areaColors = QrShareHelper.buttonBorder(((AppColors) composer.consume(colorsKey)).cardContainer, composer);
            ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0F)), areaShape, areaColors, null,
                    ComposableLambdaFactory.create(-1779645868, new StatsSectionContent(stats, (byte) 3), composer), composer, 196608, 24);
            TitleWithSubtitle(StringResources.string(R.string.screen_stats_uploader_title, composer), StringResources.string(R.string.screen_stats_uploader_sub, composer), composer, 0);
            CornerShape uploaderShape = CornerShapes.roundedCorners(16.0F);
            ButtonBorder uploaderColors = QrShareHelper.buttonBorder(((AppColors) composer.consume(colorsKey)).cardContainer, composer);
            ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0F)), uploaderShape, uploaderColors, null,
                    ComposableLambdaFactory.create(339405107, new StatsSectionContent(stats, (byte) 4), composer), composer, 196608, 24);
            // These close the scrolling content column and then the outer background column.
            composer.endGroup(true);
            composer.endGroup(true);
            // After a full run the restart block captures EmptyModifier.INSTANCE.
            statsContainerModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            // After a skip the restart block keeps the modifier that was passed in.
            statsContainerModifier = modifier;
        }
        RequestState2 g = composer.endRestartGroup();
        if (g != null) {
            g.updateBlock = new ViewModelModifierRestart(viewModel, statsContainerModifier, i, (byte) 1);
        }
    }

    /**
     * Draws a column of two texts: str in bold primary colour with the section-title style, and
     * str2 in the caption style with the secondary colour.
     */
    public static final void TitleWithSubtitle(String str, String str2, Composer composer, int i) {
        composer.startRestartGroup(1714759725);
        // str uses slot bits 1-3 (4/2) and str2 uses bits 4-6 (32/16). The body is skipped only
        // when both read "same" and bit 0 is clear.
        int bits = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16);
        if (composer.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            UiModifier padded = Paddings.paddingEach(EmptyModifier.INSTANCE, 4.0F, 2.0F, 0.0F, 0.0F, 12);
            zq1 columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUtils.materialize(composer, padded);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            if (composer.bDebugEnable) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(typographyKey)).sectionTitle;
            FontWeight bold = FontWeight.BOLD;
            LocalKey colorsKey = ColorLocals.COLORS;
            // bits & 0xe forwards str's slot to the first text call.
            TextComposables.text(str, null, ((AppColors) composer.consume(colorsKey)).primary, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, bits & 0xe | 0x180000, 0,
                    131002);
            TextStyleSpec subtitleStyle = ((AppTypography) composer.consume(typographyKey)).caption;
            // Shifting right by 3 moves str2's slot (bits 4-6) into bits 1-3 for the second text
            // call. For example, 32 becomes 4.
            TextComposables.text(str2, null, ((AppColors) composer.consume(colorsKey)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, bits >> 3 & 0xe, 0,
                    131066);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 g = composer.endRestartGroup();
        if (g != null) {
            // The restart block holds both strings and the caller's original flags.
            g.updateBlock = new TwoStringRestart(str, str2, i, (byte) 6);
        }
    }

    // Last element of the progression from value to target with the given step
    public static final int alignToStep(int value, int target, int step) {
        // With a positive step, a result other than target is computed only when value < target.
        // The result is target minus the distance from the last reachable element up to target.
        if (step > 0) {
            if (value < target) {
                int targetMod = target % step;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into [0,
                // step) before they are compared.
                int targetRem = targetMod < 0 ? targetMod + step : targetMod;
                int valueMod = value % step;
                int diff = (targetRem - (valueMod < 0 ? valueMod + step : valueMod)) % step;
                // For value 1, target 10, step 4: target rem 2, value rem 1, diff 1, so the result
                // is 9. The sequence 1, 5, 9 stops below 10.
                return target - (diff < 0 ? diff + step : diff);
            }
        } else {
            // A step of zero reaches this branch and is thrown as an IllegalArgumentException with the
            // message "Step is zero.".
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // With a negative step the progression counts down, so work is done only when value >
            // target, using the step's magnitude.
            if (value > target) {
                int abs = -step;
                int valueMod = value % abs;
                int valueRem = valueMod < 0 ? valueMod + abs : valueMod;
                int targetMod = target % abs;
                int diff = (valueRem - (targetMod < 0 ? targetMod + abs : targetMod)) % abs;
                // For value 10, target 2, step -3: value rem 1, target rem 2, diff -1 normalised
                // to 2, so the result is 4. The sequence 10, 7, 4 stops above 2.
                return (diff < 0 ? diff + abs : diff) + target;
            }
        }
        // When the progression is empty or the step points away from target, target is returned
        // unchanged.
        return target;
    }
}
