/*
 * Builds the dashboard screen and its small building blocks on a composer runtime, and adds
 * generic map helpers. Each composable opens a restart group and packs per-parameter change checks
 * into a $dirty bitmask. It runs its body only when shouldExecute allows it, and otherwise skips
 * to the group end. On exit it stores a callback in the returned scope, so the same call can run
 * again later with the same arguments. showDashboard reads the view model's state flow and stacks
 * a header, stat cards, four bordered section cards and an optional admin dialog in a scrolling
 * column, with sectionHeader before each card. Groups and nodes must be started and ended in
 * strict pairs, in the same order on every path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

/**
 * Made only of static members, so it works as a namespace; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class DashboardScreen {
    /**
     * Draws a full-width clickable surface whose colors and border depend on highlight. The
     * content lambda gets label, value, highlight and onClick, and the surface also receives
     * onClick.
     */
    public static final void showStatusChip(String label, String value, boolean highlight, ActionFunction onClick, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(1859723848);
        // Each parameter owns a three-bit slot: 4 in a slot means the composer saw a new value, 2
        // means the same value. A changed label with unchanged value and highlight gives 4|16|128
        // here, ORed with whatever the caller passed in $changed.
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(value) ? 32 : 16) | ($composer.changed(highlight) ? 256 : 128);
        // Mask 0x493 keeps bit 0 plus the 'same' bit of each slot, and it equals 1170 only when
        // every slot reports unchanged and bit 0 is clear. With a changed label the 'same' bit of
        // its slot is missing, so the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            ea6 shape = CornerShapes.roundedCorners(10.0f);
            long containerColor;
            if (highlight) {
                // Each branch gets its own replace group with a distinct key, so switching
                // highlight swaps the group instead of reusing the other branch's slots.
                $composer.startReplaceGroup(488230747);
                // Highlighted chips use the theme's primary container at 45 percent alpha;
                // highlight also raises the border width from 1.0 to 1.5.
                containerColor = HashSeeds.withAlpha(0.45f, ThemeAccess.colors($composer).primaryContainer);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(488232623);
                containerColor = ThemeAccess.colors($composer).surface;
                $composer.end(false);
            }
            float borderWidth = highlight ? 1.5f : 1.0f;
            // An outer replace group wraps the three-way border choice and is closed after the
            // branch, so every path balances its starts and ends.
            $composer.startReplaceGroup(488236711);
            long borderColor;
            if (highlight) {
                $composer.startReplaceGroup(488237871);
                borderColor = ThemeAccess.colors($composer).primary;
                $composer.end(false);
            } else if (ThemeColors.isDark($composer)) {
                $composer.startReplaceGroup(488239542);
                $composer.end(false);
                borderColor = AppColors.borderDark;
            } else {
                $composer.startReplaceGroup(488240183);
                $composer.end(false);
                borderColor = AppColors.borderLight;
            }
            $composer.end(false);
            BorderSpec border = Borders.of(borderWidth, borderColor);
            // The shape, container color and border computed above go to the surface. The content
            // is a StatusChipLambda registered under a fixed key.
            SurfaceBox.clickableSurface(onClick, Sizing.FILL_WIDTH, false, shape, containerColor, 0L, 0.0f, border, null,
                    ComposableLambdaFactory.remember(-660079661, new StatusChipLambda(highlight, onClick, label, value), $composer), $composer, 54, 740);
        } else {
            // Nothing relevant changed, so the output already recorded for this group is kept as
            // it is.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call can be run again on its own. Its
        // callback repeats the chip with the original arguments and $changed.
        RequestState2 scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new StatusChipLambda(label, value, highlight, onClick, $changed);
        }
    }

    /**
     * viewModel supplies the state and the stat-card actions. The fifteen callbacks are passed
     * unchanged: three each to the retail, team (plus onDashboard), data and security cards.
     */
    public static final void showDashboard(ProductArchiveViewModel viewModel, ActionFunction onCacheStatus, ActionFunction onReceiptHistory, ActionFunction onClickOnlineMenuBuilder, ActionFunction onWholesalePricing, ActionFunction onAlternativePricing, ActionFunction onPriceMonitoring, ActionFunction onCategories, ActionFunction onSuppliers, ActionFunction onWeighedGoods, ActionFunction onPriceChecker, ActionFunction onPushMenu, ActionFunction onDashboard, ActionFunction onReferralSettings, ActionFunction onOpenPriceListDownloads, ComposeModifier modifier, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-48219129);
        // The view model and fifteen callbacks need more slots than one int holds, so the first
        // ten go into $dirty and the rest into $dirty1. Each slot has a 'changed' bit and a 'same'
        // bit, as in showStatusChip.
        int $dirty = $changed | ($composer.changedInstance(viewModel) ? 4 : 2);
        $dirty |= $composer.changedInstance(onCacheStatus) ? 32 : 16;
        $dirty |= $composer.changedInstance(onReceiptHistory) ? 256 : 128;
        $dirty |= $composer.changedInstance(onClickOnlineMenuBuilder) ? 2048 : 1024;
        $dirty |= ($composer.changedInstance(onWholesalePricing) ? 16384 : 8192) | ($composer.changedInstance(onAlternativePricing) ? 131072 : 65536)
                | ($composer.changedInstance(onPriceMonitoring) ? 1048576 : 524288)
                | ($composer.changedInstance(onCategories) ? 8388608 : 4194304) | ($composer.changedInstance(onSuppliers) ? 67108864 : 33554432)
                | ($composer.changedInstance(onWeighedGoods) ? 536870912 : 268435456);
        // 0x30000 marks the slot after onOpenPriceListDownloads as 'same' without asking the
        // composer, so that slot never forces the body to run.
        int $dirty1 = ($composer.changedInstance(onPriceChecker) ? 4 : 2) | ($composer.changedInstance(onPushMenu) ? 32 : 16)
                | ($composer.changedInstance(onDashboard) ? 256 : 128) | ($composer.changedInstance(onReferralSettings) ? 2048 : 1024)
                | ($composer.changedInstance(onOpenPriceListDownloads) ? 16384 : 8192) | 0x30000;
        ComposeModifier appliedModifier;
        // 306783378 and 74898 are the all-'same' patterns for the two masks. The body runs when
        // any slot in either word lacks its 'same' bit, or when bit 0 of $dirty is set.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12493) != 74898)) {
            // Every read below goes through this holder, so the stats, the unlock flag and the
            // dialog pieces all see the same current CategoryState.
            MutableValue uiState = FlowState.collectAsState(viewModel.uiState, $composer);
            DashboardStats stats = ((CategoryState) uiState.getValue()).dashboardStats;
            Context context = (Context) $composer.consume(AndroidLocals.LOCAL_CONTEXT);
            // The admin flag is read again from the preferences whenever the unlock state changes.
            boolean unlockChanged = $composer.changed(((CategoryState) uiState.getValue()).adminUnlocked);
            Object isAdminValue = $composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            // On first composition the remembered slot holds the EMPTY marker, so the preference
            // is read then and again only when adminUnlocked changes. A missing key reads as
            // false.
            if (unlockChanged || isAdminValue == empty) {
                SharedPreferences preferences = PreferenceHelper2.defaultPreferences(context);
                isAdminValue = preferences.getBoolean("is_admin", false);
                $composer.updateRememberedValue(isAdminValue);
            }
            boolean isAdmin = (Boolean) isAdminValue;
            // The dialog flag is a mutable state created once, starting at false, and kept in this
            // slot. Opening and closing the dialog both go through this holder.
            Object showPwdValue = $composer.rememberedValue();
            if (showPwdValue == empty) {
                showPwdValue = States.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(showPwdValue);
            }
            MutableValue showAdminPwd$delegate = (MutableValue) showPwdValue;
            // The mode state starts as CatalogLoader.INCREMENTAL and is shared by the dialog's
            // confirm button and body.
            Object modeValue = $composer.rememberedValue();
            if (modeValue == empty) {
                modeValue = States.mutableStateOf(CatalogLoader.INCREMENTAL);
                $composer.updateRememberedValue(modeValue);
            }
            MutableValue adminPrefsMode$delegate = (MutableValue) modeValue;
            // The dialog is composed only while the flag is true. The empty replace group in the
            // other branch keeps the group structure matching on both paths.
            if ((Boolean) showAdminPwd$delegate.getValue()) {
                $composer.startReplaceGroup(-1975596949);
                boolean alreadyAdmin = ((CategoryState) uiState.getValue()).adminUnlocked;
                // onDismiss is built once around the dialog flag, so later recompositions hand the
                // dialog the same object.
                Object dismissValue = $composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateAction(showAdminPwd$delegate, (byte) 17);
                    $composer.updateRememberedValue(dismissValue);
                }
                ActionFunction onDismiss = (ActionFunction) dismissValue;
                // The confirm button gets the view model, both state holders and uiState. The body
                // gets only the unlock flag read above and the mode holder.
                ScopeLambda confirmButton = ComposableLambdaFactory.remember(-1015159788, new AdminConfirmButton(viewModel, showAdminPwd$delegate, adminPrefsMode$delegate, uiState, (byte) 7), $composer);
                ScopeLambda dismissButton = ComposableLambdaFactory.remember(441159446, new AdminDismissButton(showAdminPwd$delegate, (byte) 14), $composer);
                ScopeLambda dialogBody = ComposableLambdaFactory.remember(478154649, new AdminDialogBody(alreadyAdmin, adminPrefsMode$delegate, (byte) 1), $composer);
                SheetHelper.sheet(onDismiss, confirmButton, null, dismissButton, DashboardSingletons.DIALOG_TITLE, dialogBody, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1973152165);
                $composer.end(false);
            }
            // Read inside out: fill the screen, paint the theme background, make it scroll
            // vertically with a remembered scroll position, then pad the content by 16.
            ComposeModifier screenModifier = Paddings.padding(PreferenceHelper2.verticalScroll(Backgrounds.background(Sizing.FILL_SIZE, ThemeAccess.colors($composer).background, Shapes.RECTANGLE), PreferenceHelper2.rememberScrollState($composer), true), 16.0f);
            // Children of the column are spaced 16 apart and aligned to the start.
            zq1 columnPolicy = ColumnPolicies.measurePolicy(new Spacing(16.0f, new f1((byte) 8)), Alignments.START, $composer, 6);
            // Every layout node follows one order: capture the key hash, the current locals and
            // the materialised modifier, then start the node. On first insertion the node is
            // created, otherwise it is reused. Then policy, locals, key hash and modifier are set,
            // and later the node is closed with end(true).
            int columnHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues columnLocals = $composer.currentLocals();
            ComposeModifier columnModifier = ComposeUtils.materialize($composer, screenModifier);
            $composer.startNode();
            NodeFactory nodeConstructor = NodeFactories.LAYOUT_NODE;
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, $composer, columnLocals);
            Integer columnHashValue = columnHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, $composer, columnHashValue);
            NodeUpdater.syncKeyHash($composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, $composer, columnModifier);
            FillModifier fillWidth = Sizing.FILL_WIDTH;
            // The header row pushes the title and the processed count to opposite ends and centres
            // them vertically.
            RowPolicy headerPolicy = RowPolicies.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, $composer, 54);
            int headerHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues headerLocals = $composer.currentLocals();
            ComposeModifier headerModifier = ComposeUtils.materialize($composer, fillWidth);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, headerPolicy);
            NodeUpdater.set(setLocals, $composer, headerLocals);
            n30.u(headerHash, $composer, setKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, headerModifier);
            String overviewTitle = StringResources.string(R.string.screen_dash_overview, $composer);
            TextStyleSpec overviewStyle = ThemeAccess.typography($composer).titleMedium;
            TextWeight semiBold = TextWeight.SEMI_BOLD;
            TextComposables.text(overviewTitle, null, ThemeAccess.colors($composer).primary, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, overviewStyle, $composer, 1572864, 0, 131002);
            // stats.processed fills the single placeholder of the format string.
            String processedText = StringResources.formatted(R.string.screen_dash_processed_fmt, new Object[]{stats.processed}, $composer);
            TextStyleSpec processedStyle = ThemeAccess.typography($composer).labelMedium;
            TextComposables.text(processedText, null, ThemeAccess.colors($composer).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, processedStyle, $composer, 0, 0, 131066);
            // Closes the header row, so the next node is a sibling inside the column.
            $composer.end(true);
            // The stats row spaces its three cards 10 apart and aligns them at the top.
            RowPolicy statsPolicy = RowPolicies.measurePolicy(new Spacing(10.0f, new f1((byte) 8)), Alignments.TOP, $composer, 6);
            int statsHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues statsLocals = $composer.currentLocals();
            ComposeModifier statsModifier = ComposeUtils.materialize($composer, fillWidth);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, statsPolicy);
            NodeUpdater.set(setLocals, $composer, statsLocals);
            n30.u(statsHash, $composer, setKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, statsModifier);
            String totalLabel = StringResources.string(R.string.screen_dash_stat_total, $composer);
            String totalValue = String.valueOf(stats.total);
            StyleKey totalIcon = TotalIcon.get();
            // Each card's gradient runs between two fixed ARGB colors, which ColorParser turns
            // into color values.
            HashSeeds[] totalColors = new HashSeeds[2];
            long totalStart = HashSeeds.argb((int) 4278224247L);
            totalColors[0] = new HashSeeds(totalStart);
            long totalEnd = HashSeeds.argb((int) 4279409542L);
            totalColors[1] = new HashSeeds(totalEnd);
            List totalGradient = CollectionsKt.listOf(totalColors);
            GradientBrush totalBrush = new GradientBrush(totalGradient);
            RowItems rowItems = RowItems.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Weight 1 with fill true on every card splits the row width into three equal parts.
            ComposeModifier totalModifier = rowItems.weight(emptyModifier, 1.0f, true);
            // These bits hold the view model's slot. A value of 4 means a new instance was already
            // reported; otherwise changedInstance is asked again. Each click action is rebuilt
            // only for a new view model or an empty slot.
            int viewModelBits = $dirty & 0xe;
            boolean totalChanged = viewModelBits == 4 || $composer.changedInstance(viewModel);
            Object totalClick = $composer.rememberedValue();
            if (totalChanged || totalClick == empty) {
                // Apart from label, count, icon and gradient, the three cards differ only by the
                // byte passed to ViewModelAction: 12, 13 and 14.
                totalClick = new ViewModelAction(viewModel, (byte) 12);
                $composer.updateRememberedValue(totalClick);
            }
            StatCards.statCard(totalLabel, totalValue, totalIcon, totalBrush, totalModifier, (ActionFunction) totalClick, $composer, 3072);
            String expiringLabel = StringResources.string(R.string.screen_dash_stat_expiring, $composer);
            String expiringValue = String.valueOf(stats.expiring);
            StyleKey expiringIcon = ExpiringIcon.get();
            HashSeeds[] expiringColors = new HashSeeds[2];
            long expiringStart = HashSeeds.argb((int) 4293284096L);
            expiringColors[0] = new HashSeeds(expiringStart);
            long expiringEnd = HashSeeds.argb((int) 4294940672L);
            expiringColors[1] = new HashSeeds(expiringEnd);
            List expiringGradient = CollectionsKt.listOf(expiringColors);
            GradientBrush expiringBrush = new GradientBrush(expiringGradient);
            ComposeModifier expiringModifier = rowItems.weight(emptyModifier, 1.0f, true);
            boolean expiringChanged = viewModelBits == 4 || $composer.changedInstance(viewModel);
            Object expiringClick = $composer.rememberedValue();
            if (expiringChanged || expiringClick == empty) {
                expiringClick = new ViewModelAction(viewModel, (byte) 13);
                $composer.updateRememberedValue(expiringClick);
            }
            StatCards.statCard(expiringLabel, expiringValue, expiringIcon, expiringBrush, expiringModifier, (ActionFunction) expiringClick, $composer, 3072);
            String expiredLabel = StringResources.string(R.string.screen_dash_stat_expired, $composer);
            String expiredValue = String.valueOf(stats.expired);
            StyleKey expiredIcon = ExpiredIcon.get();
            HashSeeds[] expiredColors = new HashSeeds[2];
            long expiredStart = HashSeeds.argb((int) 4291176488L);
            expiredColors[0] = new HashSeeds(expiredStart);
            long expiredEnd = HashSeeds.argb((int) 4293212469L);
            expiredColors[1] = new HashSeeds(expiredEnd);
            List expiredGradient = CollectionsKt.listOf(expiredColors);
            GradientBrush expiredBrush = new GradientBrush(expiredGradient);
            ComposeModifier expiredModifier = rowItems.weight(emptyModifier, 1.0f, true);
            boolean expiredChanged = viewModelBits == 4 || $composer.changedInstance(viewModel);
            Object expiredClick = $composer.rememberedValue();
            if (expiredChanged || expiredClick == empty) {
                expiredClick = new ViewModelAction(viewModel, (byte) 14);
                $composer.updateRememberedValue(expiredClick);
            }
            StatCards.statCard(expiredLabel, expiredValue, expiredIcon, expiredBrush, expiredModifier, (ActionFunction) expiredClick, $composer, 3072);
            // Closes the stats row.
            $composer.end(true);
            // Each of the four sections is a header followed by a full-width card with 16-unit
            // corners and a 1-unit border whose color follows the dark theme.
            sectionHeader(StringResources.string(R.string.screen_dash_sec_retail, $composer), StringResources.string(R.string.screen_dash_sec_retail_sub, $composer), $composer, 0);
            ea6 retailShape = CornerShapes.roundedCorners(16.0f);
            ButtonBorder retailColors = QrShareHelper.buttonBorder(ThemeAccess.colors($composer).surface, $composer);
            ButtonContainers.card(BorderModifiers.border(fillWidth, 1.0f, ThemeColors.isDark($composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0f)), retailShape, retailColors, null,
                    ComposableLambdaFactory.remember(-669886689, new RetailSectionContent(onCacheStatus, onCategories, onPriceChecker, (byte) 5), $composer), $composer, 196608, 24);
            sectionHeader(StringResources.string(R.string.screen_dash_sec_team, $composer), StringResources.string(R.string.screen_dash_sec_team_sub, $composer), $composer, 0);
            ea6 teamShape = CornerShapes.roundedCorners(16.0f);
            ButtonBorder teamColors = QrShareHelper.buttonBorder(ThemeAccess.colors($composer).surface, $composer);
            ButtonContainers.card(BorderModifiers.border(fillWidth, 1.0f, ThemeColors.isDark($composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0f)), teamShape, teamColors, null,
                    ComposableLambdaFactory.remember(989401480, new TeamSectionContent(onDashboard, isAdmin, onAlternativePricing, onReceiptHistory, onSuppliers, onWeighedGoods, uiState), $composer), $composer, 196608, 24);
            sectionHeader(StringResources.string(R.string.screen_dash_sec_data, $composer), StringResources.string(R.string.screen_dash_sec_data_sub, $composer), $composer, 0);
            ea6 dataShape = CornerShapes.roundedCorners(16.0f);
            ButtonBorder dataColors = QrShareHelper.buttonBorder(ThemeAccess.colors($composer).surface, $composer);
            ButtonContainers.card(BorderModifiers.border(fillWidth, 1.0f, ThemeColors.isDark($composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0f)), dataShape, dataColors, null,
                    ComposableLambdaFactory.remember(-822165721, new ScreenSectionContent(viewModel, onClickOnlineMenuBuilder, onReferralSettings, onOpenPriceListDownloads, uiState, showAdminPwd$delegate, (byte) 2), $composer), $composer, 196608, 24);
            sectionHeader(StringResources.string(R.string.screen_dash_sec_security, $composer), StringResources.string(R.string.screen_dash_sec_security_sub, $composer), $composer, 0);
            ea6 securityShape = CornerShapes.roundedCorners(16.0f);
            ButtonBorder securityColors = QrShareHelper.buttonBorder(ThemeAccess.colors($composer).surface, $composer);
            ButtonContainers.card(BorderModifiers.border(fillWidth, 1.0f, ThemeColors.isDark($composer) ? AppColors.borderDark : AppColors.borderLight, CornerShapes.roundedCorners(16.0f)), securityShape, securityColors, null,
                    ComposableLambdaFactory.remember(1661234374, new DashboardComposable((byte) 0, onPriceMonitoring, onWholesalePricing, onPushMenu, isAdmin), $composer), $composer, 196608, 24);
            // A 20-unit spacer leaves room below the last card before the column closes.
            Spacers.spacer($composer, Sizing.height(emptyModifier, 20.0f));
            $composer.end(true);
            // After a full run the restart callback receives EmptyModifier. After a skip it keeps
            // the modifier it was given.
            appliedModifier = emptyModifier;
        } else {
            $composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        RequestState2 scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new DashboardRestart(viewModel, onCacheStatus, onReceiptHistory, onClickOnlineMenuBuilder, onWholesalePricing, onAlternativePricing, onPriceMonitoring, onCategories, onSuppliers, onWeighedGoods, onPriceChecker, onPushMenu, onDashboard, onReferralSettings, onOpenPriceListDownloads, appliedModifier, $changed);
        }
    }

    /**
     * Stacks a semi-bold titleMedium title in the primary color over a bodySmall subtitle in
     * onSurfaceVariant. Typography and colors are read straight from the composition locals.
     */
    public static final void sectionHeader(String title, String subtitle, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(756952943);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(subtitle) ? 32 : 16);
        // Mask 0x13 covers bit 0 and the 'same' bits of both strings, so the body is skipped only
        // when both strings are unchanged and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            ComposeModifier modifier = Paddings.paddingEdges(EmptyModifier.INSTANCE, 4.0f, 2.0f, 0.0f, 0.0f, 12);
            zq1 columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValues locals = $composer.currentLocals();
            ComposeModifier modifier$iv = ComposeUtils.materialize($composer, modifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, $composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, $composer, locals);
            Integer hashValue = hashCode;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, $composer, hashValue);
            NodeUpdater.syncKeyHash($composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, $composer, modifier$iv);
            LocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec titleStyle = ((AppTypography) $composer.consume(typographyKey)).titleMedium;
            TextWeight semiBold = TextWeight.SEMI_BOLD;
            LocalKey colorsKey = ColorLocals.LOCAL;
            // $dirty & 0xe forwards the title's change bits into text's first slot. The subtitle
            // call below shifts right by 3 to forward its own slot the same way.
            TextComposables.text(title, null, ((AppColors) $composer.consume(colorsKey)).primary, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, $composer, $dirty & 0xe | 0x180000, 0,
                    131002);
            TextStyleSpec subtitleStyle = ((AppTypography) $composer.consume(typographyKey)).bodySmall;
            TextComposables.text(subtitle, null, ((AppColors) $composer.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, $composer, $dirty >> 3 & 0xe, 0,
                    131066);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RequestState2 scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart callback repeats the header with the same strings and $changed.
            scope.callback = new SectionHeaderRestart(title, subtitle, $changed, (byte) 3);
        }
    }

    /**
     * Draws a 1-unit tall, full-width line with symmetric padding of 16 and 0, colored to match
     * the dark or light theme.
     */
    public static final void sectionDivider(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-668522015);
        // $changed is the only input, so its value alone decides whether the body runs or is
        // skipped.
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            long backgroundColor = ThemeColors.isDark($composer) ? AppColors.borderDark : AppColors.borderLight;
            ComposeModifier then = Backgrounds.background(Sizing.height(Paddings.paddingSymmetric(Sizing.FILL_WIDTH, 16.0f, 0.0f, 2), 1.0f), backgroundColor, Shapes.RECTANGLE);
            RequestCache.render(then, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RequestState2 scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new TwoArgLambda($changed, (byte) 16);
        }
    }

    /**
     * $default marks parameters the caller left out: 0x20 for onOpenFullViewer and 0x40 for show.
     * accentColor and iconColor go only to the content lambda.
     */
    public static final void showInfoCard(String title, String value, StyleKey labelStyle, long accentColor, long iconColor, BinaryCallback onOpenFullViewer, boolean show, ActionFunction onClick, UiComposer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-795731284);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(value) ? 32 : 16) | ($composer.changed(labelStyle) ? 256 : 128);
        int openDefault = $default & 0x20;
        int $dirty2;
        BinaryCallback openAction;
        // A defaulted opener is marked 'same' with 0x30000, so it never forces a rerun. Its
        // default value, null, is applied only inside the body.
        if (openDefault != 0) {
            $dirty2 = $dirty | 0x30000;
            openAction = onOpenFullViewer;
        } else {
            openAction = onOpenFullViewer;
            $dirty2 = $dirty | ($composer.changedInstance(onOpenFullViewer) ? 131072 : 65536);
        }
        int showDefault = $default & 0x40;
        int $dirty3;
        if (showDefault != 0) {
            // A defaulted show is likewise marked 'same'. It becomes true only inside the body.
            $dirty3 = $dirty2 | 0x180000;
        } else {
            $dirty3 = $dirty2 | ($composer.changed(show) ? 1048576 : 524288);
        }
        // onClick is checked only when the caller left its slot empty; otherwise the caller's bits
        // are kept.
        if (($changed & 0xc00000) == 0) {
            $dirty3 |= $composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        // 4793490 is the all-'same' pattern for mask 0x492493.
        if ($composer.shouldExecute($dirty3 & 1, (0x492493 & $dirty3) != 4793490)) {
            if (openDefault != 0) {
                openAction = null;
            }
            if (showDefault != 0) {
                show = true;
            }
            long containerColor = HashSeeds.TRANSPARENT;
            // The shifts move the show and onClick slots of $dirty3 into the positions
            // clickableSurface expects, and 0x6030 is ORed in as a constant. The surface gets a
            // transparent container and show as its third argument.
            SurfaceBox.clickableSurface(onClick, Sizing.FILL_WIDTH, show, null, containerColor, 0L, 0.0f, null, null,
                    ComposableLambdaFactory.remember(1694266359, new InfoCardContent(show, accentColor, openAction, labelStyle, iconColor, title, value), $composer),
                    $composer, $dirty3 >> 12 & 0x380 | ($dirty3 >> 21 & 0xe | 0x6030), 1000);
        } else {
            $composer.skipToGroupEnd();
        }
        RequestState2 scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart callback receives $default as well, so defaulted parameters are resolved
            // again on the next run.
            scope.callback = new InfoCardRestart(title, value, labelStyle, accentColor, iconColor, openAction, show, onClick, $changed, $default);
        }
    }

    // Returns the stored value, or the map's own default when the key is missing from a defaulting map.
    public static Object getOrImplicitDefault(Object key, Map map) {
        if (map instanceof DefaultingMap) {
            Object stored = map.get(key);
            if (stored != null || map.containsKey(key)) {
                return stored;
            }
            return ((DefaultingMap) map).implicitDefault();
        }
        Object it = map.get(key);
        // A null result is ambiguous. containsKey separates a stored null, which is returned, from
        // a missing key, which throws NoSuchElementException.
        if (it == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return it;
    }

    /**
     * The map is presized through mapCapacity. On equal keys, later pairs overwrite earlier ones.
     */
    public static HashMap hashMapOf(KeyValuePair... pairs) {
        HashMap $this$apply = new HashMap(mapCapacity(pairs.length));
        putAllPairs($this$apply, pairs);
        return $this$apply;
    }

    // Initial capacity that holds the expected number of entries without rehashing.
    public static int mapCapacity(int expectedSize) {
        // Negative sizes are returned unchanged, and a HashMap built with that capacity rejects
        // it.
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Small sizes get one spare slot; for example, 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Otherwise the size is divided by the default load factor 0.75, plus one: 10 gives 14.33,
        // truncated to 14. Sizes of 2^30 and above clamp to Integer.MAX_VALUE.
        return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * Pairs keep their order in the LinkedHashMap. With no pairs, the shared
     * EmptyMapHolder.INSTANCE is returned instead of a new map.
     */
    public static Map mapOf(KeyValuePair... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap result = new LinkedHashMap(mapCapacity(pairs.length));
            putAllPairs(result, pairs);
            return result;
        }
        return EmptyMapHolder.INSTANCE.emptyMap;
    }

    /**
     * Both inputs are left unchanged. On a duplicate key the value from map wins, while the key
     * keeps its place from the first map.
     */
    public static LinkedHashMap plusMaps(Map $this$plus, Map map) {
        LinkedHashMap result = new LinkedHashMap($this$plus);
        result.putAll(map);
        return result;
    }

    /**
     * A LinkedHashMap can be passed too, as mapOf does, and it keeps the pairs in array order.
     */
    public static final void putAllPairs(HashMap $this$putAll, KeyValuePair[] pairs) {
        for (KeyValuePair keyValuePair : pairs) {
            $this$putAll.put(keyValuePair.first, keyValuePair.second);
        }
    }

    /**
     * Elements are cast to KeyValuePair, so any other element type throws ClassCastException. One
     * pair gives an immutable singleton map; more give a LinkedHashMap in list order, where a
     * repeated key keeps its last value.
     */
    public static Map toMapFromList(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                Map destination = new LinkedHashMap(mapCapacity(list.size()));
                for (KeyValuePair pair : (ArrayList<KeyValuePair>) list) {
                    destination.put(pair.first, pair.second);
                }
                return destination;
            }
            KeyValuePair pair = (KeyValuePair) list.get(0);
            return Collections.singletonMap(pair.first, pair.second);
        }
        return EmptyMapHolder.INSTANCE.emptyMap;
    }

    /**
     * Size 0 returns the shared empty instance and size 1 an immutable singleton map. Larger maps
     * get a LinkedHashMap copy in the source's iteration order.
     */
    public static Map toMapCopy(Map $this$toMap) {
        switch ($this$toMap.size()) {
            case 0:
                return EmptyMapHolder.INSTANCE.emptyMap;
            case 1:
                Map.Entry entry = (Map.Entry) $this$toMap.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                return new LinkedHashMap($this$toMap);
        }
    }
}
