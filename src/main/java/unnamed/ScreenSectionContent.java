/*
 * Draws one of six screen sections, chosen by the variant byte that a constructor sets: preference
 * radio rows with a layout switch (0), return-matching settings with a rule list (1), the
 * dashboard item list (2), toolbar icon buttons (3), the product name field with suggestions and a
 * dropdown (4), and a watch switch with a status line (5 and any unlisted value). The constructors
 * store their arguments in four untyped value fields and two state fields. Each invoke branch
 * casts them back to the types its constructor took, so a field's meaning depends on the variant.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.R;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

// Composable section bodies; variant picks which section invoke() draws.
public final class ScreenSectionContent implements ComposeLambda {

    /**
     * Selects the invoke branch. The fixed constructors set 0, 1, 4 or 5, and the byte constructor
     * copies its last argument, which only cases 2 and 3 read as ActionFunctions. Any value
     * without its own case, 5 included, falls through to the default watch-switch branch.
     */
    public final byte variant;

    /**
     * Holds the first SharedPreferences (0), a Context (1 and 5), the view model (2), the team
     * action (3) or the ProductFormState (4). invoke casts it without checking, so pairing a
     * constructor with the wrong variant fails at that cast.
     */
    public final Object firstValue;

    /**
     * Holds the second SharedPreferences (0), the state whose CategoryState supplies the rule list
     * (1), the backup action (2), the shared action (3), the view model (4) or the first String
     * for SyncPreferenceAction (5).
     */
    public final Object secondValue;

    /**
     * Holds the vertical-layout flag (0), the view model used for rule deletion (1), the stats
     * action (2), the view model handed to EntryAction (3), the ImportState (4) or the second
     * String for SyncPreferenceAction (5).
     */
    public final Object thirdValue;

    /**
     * Holds the date style string (0), the return-enable flag (1), the CategoryState source for
     * the sync, pull and catalog flags (2), the state given to DashboardAction tag 8 (3), the
     * CategoryState whose candidates list drives the suggestions (4), or the syncing flag (5).
     */
    public final MutableValue firstState;

    /**
     * Holds the scan quantity mode (0), the match mode string (1), the state handed to the catalog
     * SyncHandler (2), the CategoryState read for teamMode and tab (3), the dropdown expanded flag
     * (4), or the watch flag (5).
     */
    public final MutableValue secondState;

    /**
     * Holds the import quantity mode (0), the state given to the add-rule DashboardAction (1), the
     * batches action (2), the ImportState (3), the extra state passed into the dropdown content
     * (4), or the nullable status text (5).
     */
    public final Object fourthValue;

    /**
     * Builds variant 1. mutableValue is the enable flag and mutableValue2 the match mode string.
     * mutableValue3 lands in fourthValue and only feeds the add-rule action. The BooleanState is
     * read as a CategoryState for its rules list, and the view model goes to every rule's delete
     * action.
     */
    public ScreenSectionContent(Context context, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, BooleanState booleanState, ProductArchiveViewModel productArchiveViewModel) {
        this.variant = 1;
        this.firstValue = context;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
        this.fourthValue = mutableValue3;
        this.secondValue = booleanState;
        this.thirdValue = productArchiveViewModel;
    }

    /**
     * Builds variant 5. The context and both strings are handed unchanged to SyncPreferenceAction.
     * mutableValue is the syncing flag, which also disables the switch. mutableValue2 is the watch
     * flag, and mutableValue3 is the status text, drawn only while it is not null.
     */
    public ScreenSectionContent(Context context, String str, String str2, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3) {
        this.variant = 5;
        this.firstValue = context;
        this.secondValue = str;
        this.thirdValue = str2;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
        this.fourthValue = mutableValue3;
    }

    /**
     * Builds variant 0. Both preference objects go to every selection action. mutableValue3
     * becomes fourthValue (import mode) and mutableValue4 becomes thirdValue (vertical flag),
     * which is the reverse of the field order used by the other constructors.
     */
    public ScreenSectionContent(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4) {
        this.variant = 0;
        this.firstValue = sharedPreferences;
        this.secondValue = sharedPreferences2;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
        this.fourthValue = mutableValue3;
        this.thirdValue = mutableValue4;
    }

    /**
     * Builds variants 2 and 3 from a caller-chosen byte. obj2 is stored in fourthValue and obj3 in
     * thirdValue, which crosses the argument order. Variant 2 reads them as the batches and stats
     * actions. Variant 3 reads them as an ImportState and a view model. Callers must therefore
     * pass them in that crossed order.
     */
    public ScreenSectionContent(Object obj, ActionFunction actionFunction, Object obj2, Object obj3, MutableValue mutableValue, MutableValue mutableValue2, byte b) {
        this.variant = b;
        this.firstValue = obj;
        this.secondValue = actionFunction;
        this.fourthValue = obj2;
        this.thirdValue = obj3;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
    }

    /**
     * Builds variant 4. The form supplies the name text and validation trigger, and the view model
     * receives name edits. mutableValue holds the CategoryState with candidates, importState goes
     * to the suggestion content, mutableValue2 is the dropdown expanded flag, and mutableValue3 is
     * passed into the dropdown content.
     */
    public ScreenSectionContent(ProductFormState productFormState, ProductArchiveViewModel productArchiveViewModel, MutableValue mutableValue, ImportState importState, MutableValue mutableValue2, MutableValue mutableValue3) {
        this.variant = 4;
        this.firstValue = productFormState;
        this.secondValue = productArchiveViewModel;
        this.firstState = mutableValue;
        this.thirdValue = importState;
        this.secondState = mutableValue2;
        this.fourthValue = mutableValue3;
    }

    // Dashboard list: sync, pull, catalog update, backup, bulk delete, batches and stats items.
    private Object dashboardItems(Object p0, Object p1, Object p2) {
        // The view model is only used to build the sync, pull and delete handlers. The other three
        // values arrive as finished ActionFunctions and go straight to their items, so this method
        // never owns what they do.
        ProductArchiveViewModel viewModel = (ProductArchiveViewModel) this.firstValue;
        ActionFunction backupAction = (ActionFunction) this.secondValue;
        ActionFunction batchesAction = (ActionFunction) this.fourthValue;
        ActionFunction statsAction = (ActionFunction) this.thirdValue;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The whole body is skipped when the check on p2 fails. Example: changed = 16 gives
        // changed & 0x11 == 16, so the second argument is false and the else branch only calls
        // composer.U(). changed = 17 gives 17 & 0x11 == 17, so the second argument is true and
        // changed & 1 is 1.
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            ComposeModifier padded = RenderFactory.symmetricPaddingWithDefaults(Modifiers.INSTANCE, 0.0F, 4.0F, 1);
            zq1 columnPolicy = ColumnPolicies.columnPolicy(Alignments.top, Cache.horizontalStart, composer, 0);
            // The key hash, locals and materialized modifier are captured before composer.c0().
            // After the S test picks k(NODE_FACTORY) or l0(), they are written in the fixed order
            // measure policy, locals, key hash, modifier. Every node opened in this class repeats
            // this sequence.
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            ComposeModifier materialized = ComposeUtils.materialize(composer, padded);
            composer.c0();
            if (composer.S) {
                composer.k(NodeFactories.CONSTRUCTOR);
            } else {
                composer.l0();
            }
            ComposerHelper.set(ComposeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposerHelper.set(ComposeKeys.SET_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            ComposerHelper.set(ComposeKeys.SET_KEY_HASH, composer, boxedKeyHash);
            ComposerHelper.finishKeyHash(composer);
            ComposerHelper.set(ComposeKeys.SET_MODIFIER, composer, materialized);
            // The sync subtitle is chosen by precedence. syncing wins over teamMode, so with both
            // true the "syncing" text is shown. The local subtitle appears only when both flags
            // are false.
            String syncTitle = StringResources.string(R.string.screen_dash_item_cloud_sync, composer);
            BooleanState state = this.firstState;
            int syncGroupKey;
            int syncSubtitleId;
            if (((CategoryState) state.getValue()).syncing) {
                syncGroupKey = -1939529027;
                syncSubtitleId = R.string.screen_dash_syncing;
            } else if (((CategoryState) state.getValue()).teamMode) {
                syncGroupKey = -1939525884;
                syncSubtitleId = R.string.screen_dash_cloud_team_sub;
            } else {
                syncGroupKey = -1939523419;
                syncSubtitleId = R.string.screen_dash_cloud_local_sub;
            }
            // Each subtitle branch passes its own group key with its string id, so the three
            // possible texts are fetched under three different keys.
            String syncSubtitle = HttpStatusMapper.groupedString(composer, syncGroupKey, syncSubtitleId, composer, false);
            StyleKey syncIcon = IconCache.cloudSync;
            // The cloud-sync icon is built only while IconCache.cloudSync is null. The finished
            // image is then stored there, so later compositions and other instances reuse it
            // instead of rebuilding the path.
            if (syncIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.CloudSync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidBrush fill = new SolidBrush(HashSeeds.BLACK);
                PathBuilder path = StateHelper.pathStartingAt(21.5F, 14.98F);
                path.curveToRelative(-0.02F, 0.0F, -0.03F, 0.0F, -0.05F, 0.01F);
                path.curveTo(21.2F, 13.3F, 19.76F, 12.0F, 18.0F, 12.0F);
                path.curveToRelative(-1.4F, 0.0F, -2.6F, 0.83F, -3.16F, 2.02F);
                path.curveTo(13.26F, 14.1F, 12.0F, 15.4F, 12.0F, 17.0F);
                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                path.lineToRelative(6.5F, -0.02F);
                path.curveToRelative(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                path.reflectiveCurveTo(22.88F, 14.98F, 21.5F, 14.98F);
                path.close();
                path.moveTo(10.0F, 4.26F);
                path.verticalLineToRelative(2.09F);
                path.curveTo(7.67F, 7.18F, 6.0F, 9.39F, 6.0F, 12.0F);
                path.curveToRelative(0.0F, 1.77F, 0.78F, 3.34F, 2.0F, 4.44F);
                path.verticalLineTo(14.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineTo(4.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.73F);
                path.curveTo(5.06F, 16.54F, 4.0F, 14.4F, 4.0F, 12.0F);
                path.curveTo(4.0F, 8.27F, 6.55F, 5.15F, 10.0F, 4.26F);
                path.close();
                path.moveTo(20.0F, 6.0F);
                path.horizontalLineToRelative(-2.73F);
                path.curveToRelative(1.43F, 1.26F, 2.41F, 3.01F, 2.66F, 5.0F);
                path.lineToRelative(-2.02F, 0.0F);
                path.curveTo(17.68F, 9.64F, 16.98F, 8.45F, 16.0F, 7.56F);
                path.verticalLineTo(10.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineTo(4.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineTo(6.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, 0, fill);
                syncIcon = builder.build();
                IconCache.cloudSync = syncIcon;
            }
            // The background and the icon color come from the same ARGB constant. The background
            // only adds alpha 0.14, so both constants must change together to keep the tint
            // matched. The later items follow the same rule.
            long syncBackground = HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4281236786L));
            long syncColor = ColorFactory.fromArgb(4281236786L);
            boolean syncing = ((CategoryState) state.getValue()).syncing;
            ScopeLambda noProgress = null;
            // The progress slot is passed only while syncing is true. Otherwise the item gets null
            // and draws no progress.
            ScopeLambda syncProgress = syncing ? ProgressSlots.syncProgress : null;
            boolean viewModelChanged = composer.h(viewModel);
            Object syncAction = composer.O();
            EmptyMarker empty = ComposeConstants.EMPTY;
            // The sync handler is rebuilt when composer.h(viewModel) is true or composer.O()
            // returns EMPTY. The new StateAction (tag 9) is passed to composer.i0, and otherwise
            // the value from composer.O() is reused. The same pattern produces tags 10 and 11
            // below.
            if (viewModelChanged || syncAction == empty) {
                syncAction = new StateAction(viewModel, (byte) 9);
                composer.i0(syncAction);
            }
            DashboardItems.item(syncTitle, syncSubtitle, syncIcon, syncBackground, syncColor, syncProgress, false, (ActionFunction) syncAction, composer, 27648, 64);
            // A gap is emitted between every pair of items but not after the last one.
            DashboardItems.gap(0, composer);
            String pullTitle = StringResources.string(R.string.screen_dash_item_cloud_pull, composer);
            int pullGroupKey;
            int pullSubtitleId;
            // The pull subtitle depends only on teamMode. While a sync runs, the text stays the
            // same and only the progress slot changes.
            if (((CategoryState) state.getValue()).teamMode) {
                pullGroupKey = 5082415;
                pullSubtitleId = R.string.screen_dash_pull_team_sub;
            } else {
                pullGroupKey = 5185707;
                pullSubtitleId = R.string.screen_dash_pull_personal_sub;
            }
            String pullSubtitle = HttpStatusMapper.groupedString(composer, pullGroupKey, pullSubtitleId, composer, false);
            StyleKey pullIcon = ComposerHelper.pullIcon();
            long pullBackground = HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4279592384L));
            long pullColor = ColorFactory.fromArgb(4279592384L);
            // Pull progress keys off the same syncing flag as the sync item, so both items show
            // progress together during one sync.
            ScopeLambda pullProgress = ((CategoryState) state.getValue()).syncing ? ProgressSlots.pullProgress : null;
            boolean viewModelChanged2 = composer.h(viewModel);
            Object pullAction = composer.O();
            if (viewModelChanged2 || pullAction == empty) {
                pullAction = new StateAction(viewModel, (byte) 10);
                composer.i0(pullAction);
            }
            DashboardItems.item(pullTitle, pullSubtitle, pullIcon, pullBackground, pullColor, pullProgress, false, (ActionFunction) pullAction, composer, 27648, 64);
            DashboardItems.gap(0, composer);
            String catalogTitle = StringResources.string(R.string.screen_dash_item_update_catalog, composer);
            int catalogGroupKey;
            int catalogSubtitleId;
            if (((CategoryState) state.getValue()).updatingCatalog) {
                catalogGroupKey = 6012012;
                catalogSubtitleId = R.string.screen_dash_updating_catalog;
            } else {
                catalogGroupKey = 6118218;
                catalogSubtitleId = R.string.screen_dash_update_catalog_sub;
            }
            String catalogSubtitle = HttpStatusMapper.groupedString(composer, catalogGroupKey, catalogSubtitleId, composer, false);
            StyleKey catalogIcon = CoroutineLauncher.updateIcon();
            long catalogBackground = HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4278223759L));
            long catalogColor = ColorFactory.fromArgb(4278223759L);
            // Catalog progress follows updatingCatalog, not syncing, so a catalog update can show
            // progress while the sync items are idle.
            ScopeLambda catalogProgress = ((CategoryState) state.getValue()).updatingCatalog ? ProgressSlots.catalogProgress : noProgress;
            Object catalogAction = composer.O();
            // Unlike the view-model handlers, this SyncHandler (tag 21 over secondState) is
            // rebuilt only when composer.O() returns EMPTY. No input is compared, so it keeps the
            // secondState it was first built with.
            if (catalogAction == empty) {
                catalogAction = new SyncHandler(this.secondState, (byte) 21);
                composer.i0(catalogAction);
            }
            DashboardItems.item(catalogTitle, catalogSubtitle, catalogIcon, catalogBackground, catalogColor, catalogProgress, false, (ActionFunction) catalogAction, composer, 12610560, 64);
            DashboardItems.gap(0, composer);
            // The backup item never gets a progress slot. Its action is the supplied backupAction,
            // so no handler is built or cached here.
            DashboardItems.item(StringResources.string(R.string.screen_dash_item_backup, composer), StringResources.string(R.string.screen_dash_item_backup_sub, composer), ExportIcons.backupIcon(),
                    HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4283315246L)), ColorFactory.fromArgb(4283315246L), null, false, backupAction, composer, 27648, 96);
            DashboardItems.gap(0, composer);
            String deleteTitle = StringResources.string(R.string.screen_dash_item_bulk_delete, composer);
            String deleteSubtitle = StringResources.string(R.string.screen_dash_bulk_delete_sub, composer);
            StyleKey deleteIcon = DeleteIcons.deleteIcon();
            long deleteBackground = HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4291176488L));
            long deleteColor = ColorFactory.fromArgb(4291176488L);
            boolean viewModelChanged3 = composer.h(viewModel);
            Object deleteAction = composer.O();
            // The bulk-delete handler follows the view-model pattern with tag 11. It is rebuilt
            // whenever composer.h reports the view model, or when composer.O() returns EMPTY.
            if (viewModelChanged3 || deleteAction == empty) {
                deleteAction = new StateAction(viewModel, (byte) 11);
                composer.i0(deleteAction);
            }
            DashboardItems.item(deleteTitle, deleteSubtitle, deleteIcon, deleteBackground, deleteColor, null, false, (ActionFunction) deleteAction, composer, 27648, 96);
            DashboardItems.gap(0, composer);
            // The batches and stats items take their actions straight from fourthValue and
            // thirdValue, which the byte constructor filled from obj2 and obj3.
            DashboardItems.item(StringResources.string(R.string.screen_dash_item_view_batches, composer), StringResources.string(R.string.screen_dash_view_batches_sub, composer),
                    ViewTracker.batchesIcon(), HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4285143962L)), ColorFactory.fromArgb(4285143962L), null, false, batchesAction, composer, 27648, 96);
            DashboardItems.gap(0, composer);
            DashboardItems.item(StringResources.string(R.string.screen_main_title_stats, composer), StringResources.string(R.string.screen_dash_stats_sub, composer), StatsIcons.statsIcon(),
                    HashSeeds.withAlpha(0.14F, ColorFactory.fromArgb(4281352095L)), ColorFactory.fromArgb(4281352095L), null, false, statsAction, composer, 27648, 96);
            // Closes the column opened with composer.c0() at the top. Any item added to the list
            // has to sit before this call.
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    // Product name field with its suggestions and the dropdown below it.
    private Object nameSection(Object p0, Object p1, Object p2) {
        // name is read once at entry. Both the text field value and the blank check use this same
        // snapshot.
        ProductFormState form = (ProductFormState) this.firstValue;
        String name = form.name;
        ProductArchiveViewModel viewModel = (ProductArchiveViewModel) this.secondValue;
        ImportState importState = (ImportState) this.thirdValue;
        MutableValue extraState = (MutableValue) this.fourthValue;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            Modifiers modifiers = Modifiers.INSTANCE;
            ComposeModifier padded = RenderFactory.padding(modifiers, 14.0F);
            Spacing spacing = new Spacing(10.0F, new Checks((byte) 8));
            HorizontalAlign horizontalStart = Cache.horizontalStart;
            // The outer column spaces its children by 10.0. It holds the inner column (field plus
            // suggestions) and then the dropdown box, so the dropdown sits below the suggestions.
            zq1 outerPolicy = ColumnPolicies.columnPolicy(spacing, horizontalStart, composer, 6);
            int outerKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap outerLocals = composer.l();
            ComposeModifier outerModifier = ComposeUtils.materialize(composer, padded);
            composer.c0();
            boolean inserting = composer.S;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            ProgressTracker setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(setPolicy, composer, outerPolicy);
            ProgressTracker setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(setLocals, composer, outerLocals);
            Integer boxedKeyHash = outerKeyHash;
            ProgressTracker setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(setKeyHash, composer, boxedKeyHash);
            ComposerHelper.finishKeyHash(composer);
            ProgressTracker setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(setModifier, composer, outerModifier);
            // The inner column packs the text field and the suggestion reveal with top
            // arrangement, so no spacing is added between them.
            zq1 innerPolicy = ColumnPolicies.columnPolicy(Alignments.top, horizontalStart, composer, 0);
            int innerKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap innerLocals = composer.l();
            ComposeModifier innerModifier = ComposeUtils.materialize(composer, modifiers);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            ComposerHelper.set(setPolicy, composer, innerPolicy);
            ComposerHelper.set(setLocals, composer, innerLocals);
            ErrorFactory.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(setModifier, composer, innerModifier);
            String s = StringResources.string(R.string.screen_main_name_label, composer);
            String s2 = StringResources.string(R.string.screen_main_name_ph, composer);
            // The error only shows after validationTrigger is set. Example: before any trigger, an
            // empty name shows no error. Once the trigger is non-null, a name for which
            // StringUtils.isBlank is true shows the error, and any other name clears it.
            boolean showError = form.validationTrigger != null && StringUtils.isBlank(name);
            boolean viewModelChanged = composer.h(viewModel);
            Object onNameChange = composer.O();
            EmptyMarker empty = ComposeConstants.EMPTY;
            // The name-change callback (ImportViewModelAction tag 4) is rebuilt when
            // composer.h(viewModel) is true or composer.O() returns EMPTY. Otherwise it is reused.
            if (viewModelChanged || onNameChange == empty) {
                onNameChange = new ImportViewModelAction(viewModel, (byte) 4);
                composer.i0(onNameChange);
            }
            TapHandler.textField(name, onNameChange, s, null, s2, null, ComposableLambdaFactory.remember(-1329845986, new NameFieldSlot(form, (byte) 17), composer), false, showError, null, composer,
                    1572864, 680);
            MutableValue state = this.firstState;
            // Suggestions are revealed only while the candidates collection is non-empty. The
            // revealed content gets the CategoryState holder, the ImportState and the view model,
            // so choosing a suggestion is handled there and not in this method.
            Chips.reveal(!((Collection) ((CategoryState) state.getValue()).candidates).isEmpty(), null, ColorDefaults.enter(), ColorDefaults.exit(), null,
                    ComposableLambdaFactory.remember(48004853, new NameEditorAction(state, importState, viewModel), composer), composer, 1572870);
            // Closes the inner column, so the dropdown below joins the outer column.
            composer.p(true);
            MutableValue expanded = this.secondState;
            boolean isExpanded = (Boolean) expanded.getValue();
            Object onExpandedChange = composer.O();
            // The expanded-change handler is created only when composer.O() returns EMPTY. It
            // stays bound to the same expanded state for as long as it is reused.
            if (onExpandedChange == empty) {
                onExpandedChange = new ExpiryHandler(expanded, (byte) 15);
                composer.i0(onExpandedChange);
            }
            // The dropdown content receives the form, the view model, the expanded flag, the
            // CategoryState holder and the extra state. Its items can therefore read the form and
            // close the box through expanded.
            DropdownBox.box(isExpanded, (ChangeCallback) onExpandedChange, null, ComposableLambdaFactory.remember(-1973378771, new ExpiryAction(form, viewModel, expanded, state, extraState), composer), composer, 3120, 4);
            // Closes the outer padded column opened first in this method.
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. p0 is never read, p1 is cast to the Composer and p2 to the Integer
     * change flags. Cases 2 and 4 delegate to private methods, and the rest render inline. Each
     * branch returns Unit.INSTANCE, whether it drew or only called composer.U().
     */
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Fields and shared constants are hoisted into locals once, so every case reads the same
        // references. Case 1 later reassigns the secondState local inside its loop.
        byte variant = this.variant;
        HorizontalArrangement start = Alignments.start;
        BooleanState secondState = this.secondState;
        MutableValue firstState = this.firstState;
        NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
        VerticalArrangement top = Alignments.top;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = ComposeConstants.EMPTY;
        Object fourthValue = this.fourthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (variant) {
            case 0:
                {
                    ProgressTracker setModifier = ComposeKeys.SET_MODIFIER;
                    ProgressTracker setKeyHash = ComposeKeys.SET_KEY_HASH;
                    ProgressTracker setLocals = ComposeKeys.SET_LOCALS;
                    ProgressTracker setPolicy = ComposeKeys.SET_MEASURE_POLICY;
                    // The two preference objects appear only as inputs to the cached selection
                    // handlers. They are never read directly in this branch.
                    SharedPreferences preferences = (SharedPreferences) firstValue;
                    SharedPreferences secondPreferences = (SharedPreferences) secondValue;
                    MutableValue importQtyMode = (MutableValue) fourthValue;
                    BooleanState verticalLayout = (MutableValue) thirdValue;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    HorizontalAlign horizontalStart = Cache.horizontalStart;
                    Dimens verticalTop = Cache.verticalTop;
                    // Same gate as the other branches: when the p2 check fails, nothing is emitted
                    // and only composer.U() runs.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        ComposeModifier padded = RenderFactory.padding(Modifiers.INSTANCE, 14.0F);
                        // The outer settings column spaces its sections by 10.0 inside 14.0
                        // padding. Each section is a title, a row of options and then a section
                        // gap.
                        zq1 columnPolicy = ColumnPolicies.columnPolicy(new Spacing(10.0F, new Checks((byte) 8)), horizontalStart, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap columnLocals = composer.l();
                        ComposeModifier columnModifier = ComposeUtils.materialize(composer, padded);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, columnPolicy);
                        ComposerHelper.set(setLocals, composer, columnLocals);
                        ErrorFactory.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, columnModifier);
                        String dateStyleTitle = StringResources.string(R.string.screen_settings_date_style_title, composer);
                        StyleSpec dateStyleTitleStyle = ((TypeScale) composer.j(LocalTypography.KEY)).sectionStyle;
                        TextComposables.text(dateStyleTitle, null, 0L, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, dateStyleTitleStyle, composer, 1572864, 0, 131006);
                        ColorSpec dateRowWidth = Colors.fillWidth;
                        // The date-style options sit in one full-width row spaced by 6.0. The scan
                        // and import rows below use 8.0.
                        RowPolicy dateRowPolicy = RowPolicies.rowPolicy(new Spacing(6.0F, new Checks((byte) 8)), verticalTop, composer, 6);
                        int dateRowKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap dateRowLocals = composer.l();
                        ComposeModifier dateRowModifier = ComposeUtils.materialize(composer, dateRowWidth);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, dateRowPolicy);
                        ComposerHelper.set(setLocals, composer, dateRowLocals);
                        ErrorFactory.updateKeyHash(dateRowKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, dateRowModifier);
                        // The option loop is wrapped in composer.Z(1673383607) and closed by
                        // composer.p(false) before the row's p(true). Each option row in this
                        // branch keeps that nesting.
                        composer.Z(1673383607);
                        for (KeyValuePair keyValuePair : (List<KeyValuePair>) CollectionUtils2.listOf(new KeyValuePair[]{new KeyValuePair("combination",
                                StringResources.string(R.string.screen_settings_date_style_combo, composer)),
                                new KeyValuePair("calendar", StringResources.string(R.string.screen_settings_date_style_calendar, composer)),
                                new KeyValuePair("spinner", StringResources.string(R.string.screen_settings_date_style_spinner, composer))})) {
                            String str = (String) keyValuePair.key;
                            String str2 = (String) keyValuePair.value;
                            MutableValue dateStyle = this.firstState;
                            // An option is selected when its key equals the state's current
                            // string. A stored value such as "grid", which matches none of the
                            // three keys, leaves every option unselected.
                            boolean selected = Objects2.areEqual((String) dateStyle.getValue(), str);
                            // The handler is rebuilt when the key or either preference object is
                            // reported as changed, or when composer.O() returns EMPTY. The |
                            // operators evaluate all three checks rather than stopping at the
                            // first true one.
                            boolean inputsChanged = composer.f(str) | composer.h(preferences) | composer.h(secondPreferences);
                            Object onSelect = composer.O();
                            if (inputsChanged || onSelect == empty) {
                                // PreferenceToggleAction tag 0 goes with the date-style state. The
                                // scan and import rows use tags 1 and 2 with their own states, so
                                // tag and state must stay paired when the rows change.
                                onSelect = new PreferenceToggleAction(str, dateStyle, preferences, secondPreferences, (byte) 0);
                                composer.i0(onSelect);
                            }
                            ActionFunction selectAction = (ActionFunction) onSelect;
                            // The label lambda is created with a fixed key and LabelBuilder tag 9.
                            // The other option rows use tags 10, 11 and 8.
                            ScopeLambda labelContent = ComposableLambdaFactory.remember(1247336828, new LabelBuilder(str2, (byte) 9), composer);
                            CornerShape shape = CornerShapes.rounded(8.0F);
                            SettingsStore colorsKey = LocalConfigKey.COLORS;
                            // Chip colors are taken from the accent and onAccent values of the
                            // COLORS config, and every option uses the same 8.0 rounded shape.
                            RadioGroup.option(selected, selectAction, labelContent, null, false, shape, ThemeValues.chipColors(((ConfigValue) composer.j(colorsKey)).accent, ((ConfigValue) composer.j(colorsKey)).onAccent, composer), null,
                                    null, composer, 384, 3704);
                        }
                        // Closes the loop group first and then the date row. Swapping these two
                        // calls would break the nesting.
                        composer.p(false);
                        composer.p(true);
                        Spacer.sectionGap(0, composer);
                        String scanTitle = StringResources.string(R.string.screen_settings_scan_dup_title, composer);
                        StyleSpec scanTitleStyle = ((TypeScale) composer.j(LocalTypography.KEY)).sectionStyle;
                        TextComposables.text(scanTitle, null, 0L, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, scanTitleStyle, composer, 1572864, 0, 131006);
                        ColorSpec scanRowWidth = Colors.fillWidth;
                        RowPolicy scanRowPolicy = RowPolicies.rowPolicy(new Spacing(8.0F, new Checks((byte) 8)), verticalTop, composer, 6);
                        int scanRowKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap scanRowLocals = composer.l();
                        ComposeModifier scanRowModifier = ComposeUtils.materialize(composer, scanRowWidth);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, scanRowPolicy);
                        ComposerHelper.set(setLocals, composer, scanRowLocals);
                        ErrorFactory.updateKeyHash(scanRowKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, scanRowModifier);
                        composer.Z(1720283121);
                        for (KeyValuePair keyValuePair2 : (List<KeyValuePair>) CollectionUtils2.listOf(new KeyValuePair[]{new KeyValuePair("add",
                                StringResources.string(R.string.screen_settings_qty_add, composer)),
                                new KeyValuePair("overwrite", StringResources.string(R.string.screen_settings_qty_overwrite, composer))})) {
                            String str3 = (String) keyValuePair2.key;
                            String str4 = (String) keyValuePair2.value;
                            MutableValue scanMode = this.secondState;
                            // The scan row compares against secondState. Its keys are "add" and
                            // "overwrite".
                            boolean selected = Objects2.areEqual((String) scanMode.getValue(), str3);
                            boolean inputsChanged = composer.f(str3) | composer.h(preferences) | composer.h(secondPreferences);
                            Object onSelect = composer.O();
                            if (inputsChanged || onSelect == empty) {
                                onSelect = new PreferenceToggleAction(str3, scanMode, preferences, secondPreferences, (byte) 1);
                                composer.i0(onSelect);
                            }
                            ActionFunction selectAction = (ActionFunction) onSelect;
                            ScopeLambda labelContent = ComposableLambdaFactory.remember(-718105869, new LabelBuilder(str4, (byte) 10), composer);
                            CornerShape shape = CornerShapes.rounded(8.0F);
                            SettingsStore colorsKey = LocalConfigKey.COLORS;
                            RadioGroup.option(selected, selectAction, labelContent, null, false, shape, ThemeValues.chipColors(((ConfigValue) composer.j(colorsKey)).accent, ((ConfigValue) composer.j(colorsKey)).onAccent, composer), null,
                                    null, composer, 384, 3704);
                        }
                        composer.p(false);
                        composer.p(true);
                        Spacer.sectionGap(0, composer);
                        String importTitle = StringResources.string(R.string.screen_settings_import_qty_title, composer);
                        StyleSpec importTitleStyle = ((TypeScale) composer.j(LocalTypography.KEY)).sectionStyle;
                        TextComposables.text(importTitle, null, 0L, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, importTitleStyle, composer, 1572864, 0, 131006);
                        ColorSpec importRowWidth = Colors.fillWidth;
                        RowPolicy importRowPolicy = RowPolicies.rowPolicy(new Spacing(8.0F, new Checks((byte) 8)), verticalTop, composer, 6);
                        int importRowKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap importRowLocals = composer.l();
                        ComposeModifier importRowModifier = ComposeUtils.materialize(composer, importRowWidth);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, importRowPolicy);
                        ComposerHelper.set(setLocals, composer, importRowLocals);
                        ErrorFactory.updateKeyHash(importRowKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, importRowModifier);
                        composer.Z(483425624);
                        for (KeyValuePair keyValuePair3 : (List<KeyValuePair>) CollectionUtils2.listOf(new KeyValuePair[]{new KeyValuePair("add_import",
                                StringResources.string(R.string.screen_settings_import_add, composer)),
                                new KeyValuePair("overwrite_import", StringResources.string(R.string.screen_settings_qty_overwrite, composer))})) {
                            // The import row's keys, "add_import" and "overwrite_import", differ
                            // from the scan row's. The overwrite label reuses
                            // screen_settings_qty_overwrite, so both rows show the same text for
                            // different stored keys.
                            String str5 = (String) keyValuePair3.key;
                            String str6 = (String) keyValuePair3.value;
                            // The import mode state comes from fourthValue (constructor
                            // mutableValue3), not from a state field.
                            boolean selected = Objects2.areEqual((String) importQtyMode.getValue(), str5);
                            boolean inputsChanged = composer.f(str5) | composer.h(preferences) | composer.h(secondPreferences);
                            Object onSelect = composer.O();
                            if (inputsChanged || onSelect == empty) {
                                onSelect = new PreferenceToggleAction(str5, importQtyMode, preferences, secondPreferences, (byte) 2);
                                composer.i0(onSelect);
                            }
                            ActionFunction selectAction = (ActionFunction) onSelect;
                            ScopeLambda labelContent = ComposableLambdaFactory.remember(-661292428, new LabelBuilder(str6, (byte) 11), composer);
                            CornerShape shape = CornerShapes.rounded(8.0F);
                            SettingsStore colorsKey = LocalConfigKey.COLORS;
                            RadioGroup.option(selected, selectAction, labelContent, null, false, shape, ThemeValues.chipColors(((ConfigValue) composer.j(colorsKey)).accent, ((ConfigValue) composer.j(colorsKey)).onAccent, composer), null,
                                    null, composer, 384, 3704);
                        }
                        composer.p(false);
                        composer.p(true);
                        Spacer.sectionGap(0, composer);
                        ColorSpec toggleRowWidth = Colors.fillWidth;
                        // The final row centres its children vertically. A weighted text column
                        // takes the remaining width, and the switch sits at the end.
                        RowPolicy toggleRowPolicy = RowPolicies.rowPolicy(start, Cache.verticalCenter, composer, 48);
                        int toggleRowKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap toggleRowLocals = composer.l();
                        ComposeModifier toggleRowModifier = ComposeUtils.materialize(composer, toggleRowWidth);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, toggleRowPolicy);
                        ComposerHelper.set(setLocals, composer, toggleRowLocals);
                        ErrorFactory.updateKeyHash(toggleRowKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, toggleRowModifier);
                        // Weight 1.0 with the true flag lets the title and subtitle column absorb
                        // the free width, which pushes the switch to the row's end.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        zq1 textPolicy = ColumnPolicies.columnPolicy(top, horizontalStart, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap textLocals = composer.l();
                        ComposeModifier textModifier = ComposeUtils.materialize(composer, weight);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, textPolicy);
                        ComposerHelper.set(setLocals, composer, textLocals);
                        ErrorFactory.updateKeyHash(textKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, textModifier);
                        String verticalTitle = StringResources.string(R.string.screen_settings_vertical_title, composer);
                        SettingsStore typographyKey = LocalTypography.KEY;
                        StyleSpec titleStyle = ((TypeScale) composer.j(typographyKey)).titleStyle;
                        TextComposables.text(verticalTitle, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                        String verticalSub = StringResources.string(R.string.screen_settings_vertical_sub, composer);
                        StyleSpec captionStyle = ((TypeScale) composer.j(typographyKey)).captionStyle;
                        // The subtitle uses the caption style and the secondaryText color from the
                        // COLORS config. The title above uses the medium weight and the title
                        // style.
                        TextComposables.text(verticalSub, null, ((ConfigValue) composer.j(LocalConfigKey.COLORS)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0,
                                0, 131066);
                        // Closes the text column before the switch is emitted, so the switch is a
                        // sibling of the text inside the row.
                        composer.p(true);
                        // The vertical-layout flag is read from thirdValue (constructor
                        // mutableValue4).
                        boolean vertical = (Boolean) verticalLayout.getValue();
                        boolean prefsChanged = composer.h(preferences) | composer.h(secondPreferences);
                        Object onToggle = composer.O();
                        // The toggle handler (ProductBatchUpdate tag 12) is rebuilt when either
                        // preference object is reported changed, or when composer.O() returns
                        // EMPTY.
                        if (prefsChanged || onToggle == empty) {
                            onToggle = new ProductBatchUpdate(verticalLayout, preferences, secondPreferences, (byte) 12);
                            composer.i0(onToggle);
                        }
                        Switch.toggle(vertical, (ChangeCallback) onToggle, null, false, null, composer, 0, 124);
                        // The first p(true) closes the toggle row and the second closes the outer
                        // settings column.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    ProgressTracker setModifier = ComposeKeys.SET_MODIFIER;
                    ProgressTracker setKeyHash = ComposeKeys.SET_KEY_HASH;
                    ProgressTracker setLocals = ComposeKeys.SET_LOCALS;
                    ProgressTracker setPolicy = ComposeKeys.SET_MEASURE_POLICY;
                    // rulesSource only feeds the add-rule action. The rule cards themselves are
                    // read from categoryState's CategoryState.
                    Context context = (Context) firstValue;
                    MutableValue rulesSource = (MutableValue) fourthValue;
                    BooleanState categoryState = (BooleanState) secondValue;
                    ProductArchiveViewModel viewModel = (ProductArchiveViewModel) thirdValue;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    HorizontalAlign horizontalStart = Cache.horizontalStart;
                    Dimens verticalCenter = Cache.verticalCenter;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        Modifiers modifiers = Modifiers.INSTANCE;
                        ComposeModifier padded = RenderFactory.padding(modifiers, 14.0F);
                        // The outer column uses 10.0 spacing and 14.0 padding. It holds the enable
                        // row and, when enabled, the mode row, the rules header and the rule
                        // cards.
                        zq1 columnPolicy = ColumnPolicies.columnPolicy(new Spacing(10.0F, new Checks((byte) 8)), horizontalStart, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap columnLocals = composer.l();
                        ComposeModifier columnModifier = ComposeUtils.materialize(composer, padded);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, columnPolicy);
                        ComposerHelper.set(setLocals, composer, columnLocals);
                        ErrorFactory.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, columnModifier);
                        ColorSpec fillWidth = Colors.fillWidth;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(start, verticalCenter, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap rowLocals = composer.l();
                        ComposeModifier rowModifier = ComposeUtils.materialize(composer, fillWidth);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, rowPolicy);
                        ComposerHelper.set(setLocals, composer, rowLocals);
                        ErrorFactory.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, rowModifier);
                        // With weight 1.0 the check passes and the Float.MAX_VALUE clamp leaves
                        // the value at 1.0. Any replacement weight must stay above zero.
                        if (!(1.0F > 0.0)) {
                            ArgumentErrors.report("invalid weight; must be greater than zero");
                        }
                        WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        zq1 textPolicy = ColumnPolicies.columnPolicy(top, horizontalStart, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        CompositionLocalMap textLocals = composer.l();
                        ComposeModifier textModifier = ComposeUtils.materialize(composer, weight);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(setPolicy, composer, textPolicy);
                        ComposerHelper.set(setLocals, composer, textLocals);
                        ErrorFactory.updateKeyHash(textKeyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(setModifier, composer, textModifier);
                        String enableTitle = StringResources.string(R.string.screen_settings_return_enable, composer);
                        SettingsStore typographyKey = LocalTypography.KEY;
                        StyleSpec titleStyle = ((TypeScale) composer.j(typographyKey)).titleStyle;
                        TextComposables.text(enableTitle, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                        String enableSub = StringResources.string(R.string.screen_settings_return_enable_sub, composer);
                        StyleSpec captionStyle = ((TypeScale) composer.j(typographyKey)).captionStyle;
                        TextComposables.text(enableSub, null, ((ConfigValue) composer.j(LocalConfigKey.COLORS)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0,
                                0, 131066);
                        composer.p(true);
                        // The switch shows firstState as the return-enable flag.
                        boolean enabled = (Boolean) firstState.getValue();
                        boolean contextChanged = composer.h(context);
                        Object onToggle = composer.O();
                        MutableValue enabledState;
                        // The toggle handler (BackupAction tag 0) is rebuilt when
                        // composer.h(context) is true or composer.O() returns EMPTY. Either branch
                        // leaves enabledState pointing at firstState, so the visibility test after
                        // the switch reads the same flag.
                        if (!contextChanged && onToggle != empty) {
                            enabledState = firstState;
                        } else {
                            onToggle = new BackupAction(context, enabledState = firstState, (byte) 0);
                            composer.i0(onToggle);
                        }
                        Switch.toggle(enabled, (ChangeCallback) onToggle, null, false, null, composer, 0, 124);
                        composer.p(true);
                        // Everything below the enable row appears only while the flag is true. The
                        // else branch still opens its own Z key and closes it with p(false), so
                        // the calls stay paired both ways.
                        if ((Boolean) enabledState.getValue()) {
                            composer.Z(-1144804909);
                            Spacer.sectionGap(0, composer);
                            RowPolicy modeRowPolicy = RowPolicies.rowPolicy(start, verticalCenter, composer, 48);
                            int modeRowKeyHash = Long.hashCode(composer.T);
                            CompositionLocalMap modeRowLocals = composer.l();
                            ComposeModifier modeRowModifier = ComposeUtils.materialize(composer, fillWidth);
                            composer.c0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            ComposerHelper.set(setPolicy, composer, modeRowPolicy);
                            ComposerHelper.set(setLocals, composer, modeRowLocals);
                            ErrorFactory.updateKeyHash(modeRowKeyHash, composer, setKeyHash, composer);
                            ComposerHelper.set(setModifier, composer, modeRowModifier);
                            String modeTitle = StringResources.string(R.string.screen_settings_return_mode, composer);
                            if (!(1.0F > 0.0)) {
                                ArgumentErrors.report("invalid weight; must be greater than zero");
                            }
                            // The mode title takes a weight of 1.0, so it fills the row ahead of
                            // the two radio options.
                            TextComposables.text(modeTitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0L, 0L, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, ((TypeScale) composer.j(typographyKey)).sectionStyle, composer, 0, 0, 131068);
                            composer.Z(792993734);
                            // Match modes are "fuzzy" and "exact". An option is selected when
                            // secondState's string equals its key, so any other stored value
                            // selects neither.
                            for (KeyValuePair keyValuePair4 : (List<KeyValuePair>) CollectionUtils2.listOf(new KeyValuePair[]{new KeyValuePair("fuzzy",
                                    StringResources.string(R.string.settings_return_match_fuzzy, composer)),
                                    new KeyValuePair("exact", StringResources.string(R.string.settings_return_match_exact, composer))})) {
                                String modeKey = (String) keyValuePair4.key;
                                String str8 = (String) keyValuePair4.value;
                                boolean selected = Objects2.areEqual((String) secondState.getValue(), modeKey);
                                // The match-mode handler is rebuilt when the key or the context is
                                // reported changed, or when composer.O() returns EMPTY.
                                // ReturnModeAction tag 19 gets the key, the context and the mode
                                // state.
                                boolean inputsChanged = composer.f(modeKey) | composer.h(context);
                                Object onSelect = composer.O();
                                BooleanState modeState;
                                if (!inputsChanged && onSelect != empty) {
                                    modeState = secondState;
                                } else {
                                    onSelect = new ReturnModeAction(modeKey, context, modeState = secondState, (byte) 19);
                                    composer.i0(onSelect);
                                }
                                // These options use 4.0 leading padding from
                                // edgePaddingWithDefaults and pass null for shape and colors,
                                // unlike the chip-colored options in variant 0.
                                RadioGroup.option(selected, (ActionFunction) onSelect, ComposableLambdaFactory.remember(-93101936, new LabelBuilder(str8, (byte) 8), composer),
                                        RenderFactory.edgePaddingWithDefaults(modifiers, 4.0F, 0.0F, 0.0F, 0.0F, 14), false, null, null, null, null, composer, 3456,
                                        4080);
                                secondState = modeState;
                            }
                            composer.p(false);
                            composer.p(true);
                            Spacer.sectionGap(0, composer);
                            ColorSpec headerWidth = Colors.fillWidth;
                            // The header row uses spaceBetween, so the rules title sits at the
                            // start and the add button at the end.
                            RowPolicy headerPolicy = RowPolicies.rowPolicy(Alignments.spaceBetween, verticalCenter, composer, 54);
                            int headerKeyHash = Long.hashCode(composer.T);
                            CompositionLocalMap headerLocals = composer.l();
                            ComposeModifier headerModifier = ComposeUtils.materialize(composer, headerWidth);
                            composer.c0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            ComposerHelper.set(setPolicy, composer, headerPolicy);
                            ComposerHelper.set(setLocals, composer, headerLocals);
                            ErrorFactory.updateKeyHash(headerKeyHash, composer, setKeyHash, composer);
                            ComposerHelper.set(setModifier, composer, headerModifier);
                            String rulesTitle = StringResources.string(R.string.screen_settings_rule_list, composer);
                            StyleSpec rulesTitleStyle = ((TypeScale) composer.j(LocalTypography.KEY)).sectionStyle;
                            TextComposables.text(rulesTitle, null, 0L, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, rulesTitleStyle, composer, 1572864, 0,
                                    131006);
                            Object onAdd = composer.O();
                            // The add-rule handler (DashboardAction tag 18 over rulesSource) is
                            // created only when composer.O() returns EMPTY.
                            if (onAdd == empty) {
                                onAdd = new DashboardAction(rulesSource, (byte) 18);
                                composer.i0(onAdd);
                            }
                            AddButtons.textButton((ActionFunction) onAdd, null, false, null, null, null, ButtonSlots.addRuleContent, composer, 805306374, 510);
                            composer.p(true);
                            // One card is drawn per KeywordEntry in the current rules list. With
                            // an empty list, only the header and the add button appear.
                            for (KeywordEntry keywordEntry : (List<KeywordEntry>) ((CategoryState) categoryState.getValue()).rules) {
                                ColorSpec cardWidth = Colors.fillWidth;
                                SettingsStore colorsKey = LocalConfigKey.COLORS;
                                // The card background is the highlight color at alpha 0.3 in an
                                // 8.0 rounded shape, with 8.0 padding inside.
                                ComposeModifier card = RenderFactory.padding(Background.tinted(cardWidth, HashSeeds.withAlpha(0.3F, ((ConfigValue) composer.j(colorsKey)).highlight), CornerShapes.rounded(8.0F)), 8.0F);
                                RowPolicy cardPolicy = RowPolicies.rowPolicy(start, verticalCenter, composer, 48);
                                int cardKeyHash = Long.hashCode(composer.T);
                                CompositionLocalMap cardLocals = composer.l();
                                ComposeModifier cardModifier = ComposeUtils.materialize(composer, card);
                                composer.c0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.l0();
                                }
                                ComposerHelper.set(setPolicy, composer, cardPolicy);
                                ComposerHelper.set(setLocals, composer, cardLocals);
                                ErrorFactory.updateKeyHash(cardKeyHash, composer, setKeyHash, composer);
                                ComposerHelper.set(setModifier, composer, cardModifier);
                                StyleKey ruleIcon = RuleIconHolder.rule;
                                // The rule icon is built once, while RuleIconHolder.rule is null,
                                // and then cached there for every card and later composition.
                                if (ruleIcon == null) {
                                    IconBuilder builder = new IconBuilder("AutoMirrored.Filled.Rule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                            true, 96);
                                    int fillType = VectorDefaults.fillType;
                                    SolidBrush fill = new SolidBrush(HashSeeds.BLACK);
                                    PathBuilder path = new PathBuilder((byte) 0);
                                    path.moveTo(16.54F, 11.0F);
                                    path.lineTo(13.0F, 7.46F);
                                    path.lineToRelative(1.41F, -1.41F);
                                    path.lineToRelative(2.12F, 2.12F);
                                    path.lineToRelative(4.24F, -4.24F);
                                    path.lineToRelative(1.41F, 1.41F);
                                    path.lineTo(16.54F, 11.0F);
                                    path.close();
                                    path.moveTo(11.0F, 7.0F);
                                    path.horizontalLineTo(2.0F);
                                    path.verticalLineToRelative(2.0F);
                                    path.horizontalLineToRelative(9.0F);
                                    path.verticalLineTo(7.0F);
                                    path.close();
                                    path.moveTo(21.0F, 13.41F);
                                    path.lineTo(19.59F, 12.0F);
                                    path.lineTo(17.0F, 14.59F);
                                    path.lineTo(14.41F, 12.0F);
                                    path.lineTo(13.0F, 13.41F);
                                    path.lineTo(15.59F, 16.0F);
                                    path.lineTo(13.0F, 18.59F);
                                    path.lineTo(14.41F, 20.0F);
                                    path.lineTo(17.0F, 17.41F);
                                    path.lineTo(19.59F, 20.0F);
                                    path.lineTo(21.0F, 18.59F);
                                    path.lineTo(18.41F, 16.0F);
                                    path.lineTo(21.0F, 13.41F);
                                    path.close();
                                    path.moveTo(11.0F, 15.0F);
                                    path.horizontalLineTo(2.0F);
                                    path.verticalLineToRelative(2.0F);
                                    path.horizontalLineToRelative(9.0F);
                                    path.verticalLineTo(15.0F);
                                    path.close();
                                    IconBuilder.addPath(builder, path.nodes, 0, fill);
                                    ruleIcon = builder.build();
                                    RuleIconHolder.rule = ruleIcon;
                                }
                                long iconTint = ((ConfigValue) composer.j(colorsKey)).accent;
                                // The icon is drawn at size 20.0 in the accent color, followed by
                                // an 8.0 spacer before the text column.
                                IconKt.Icon(ruleIcon, null, Colors.size(modifiers, 20.0F), iconTint, composer, 432, 0);
                                Spacing.spacer(composer, Colors.width(8.0F));
                                WeightModifier ruleTextWeight = new WeightModifier(1.0F, true);
                                zq1 ruleTextPolicy = ColumnPolicies.columnPolicy(top, horizontalStart, composer, 0);
                                int ruleTextKeyHash = Long.hashCode(composer.T);
                                CompositionLocalMap ruleTextLocals = composer.l();
                                ComposeModifier ruleTextModifier = ComposeUtils.materialize(composer, ruleTextWeight);
                                composer.c0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.l0();
                                }
                                ComposerHelper.set(setPolicy, composer, ruleTextPolicy);
                                ComposerHelper.set(setLocals, composer, ruleTextLocals);
                                ErrorFactory.updateKeyHash(ruleTextKeyHash, composer, setKeyHash, composer);
                                ComposerHelper.set(setModifier, composer, ruleTextModifier);
                                String str9 = keywordEntry.name;
                                SettingsStore ruleTypographyKey = LocalTypography.KEY;
                                StyleSpec ruleNameStyle = ((TypeScale) composer.j(ruleTypographyKey)).sectionStyle;
                                TextComposables.text(str9, null, 0L, 0L, TextWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, ruleNameStyle, composer, 1572864, 0,
                                        131006);
                                // The detail line formats the entry's target and its keywords
                                // joined by joinToString. Example: target X with keywords [a, b]
                                // becomes the format applied to X and the joined string of a and
                                // b.
                                String ruleDetail = StringResources.format(R.string.screen_settings_rule_item_fmt,
                                        new Object[]{keywordEntry.target, CollectionUtils.joinToString((Iterable) keywordEntry.keywords, null, null, null, null, 63)}, composer);
                                StyleSpec detailStyle = ((TypeScale) composer.j(ruleTypographyKey)).smallStyle;
                                TextComposables.text(ruleDetail, null, ((ConfigValue) composer.j(colorsKey)).secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle,
                                        composer, 0, 0, 131066);
                                composer.p(true);
                                // Each card's delete handler (RuleAction tag 4) is rebuilt when
                                // composer.h reports the view model or this entry, or when
                                // composer.O() returns EMPTY. A card therefore never keeps a
                                // handler built for a different entry.
                                boolean inputsChanged = composer.h(viewModel) | composer.h(keywordEntry);
                                Object onDelete = composer.O();
                                if (inputsChanged || onDelete == empty) {
                                    onDelete = new RuleAction(viewModel, keywordEntry, (byte) 4);
                                    composer.i0(onDelete);
                                }
                                IconButton.button((ActionFunction) onDelete, null, false, null, null, ButtonSlots.deleteRuleContent, composer, 1572864, 62);
                                // Closes the card row. The 4.0 spacer that follows is emitted
                                // outside the card, between cards.
                                composer.p(true);
                                Spacing.spacer(composer, Colors.height(modifiers, 4.0F));
                            }
                            // Closes the enabled group opened with key -1144804909.
                            composer.p(false);
                        } else {
                            composer.Z(-1141510601);
                            composer.p(false);
                        }
                        // Closes the outer column. Both the enabled and disabled paths reach this
                        // call.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                return dashboardItems(p0, p1, p2);
            case 3:
                {
                    // firstValue and secondValue are the team and shared actions. fourthValue and
                    // thirdValue, crossed by the byte constructor, are the ImportState and the
                    // view model for the entry handler.
                    ActionFunction teamAction = (ActionFunction) firstValue;
                    ActionFunction sharedAction = (ActionFunction) secondValue;
                    ImportState pk = (ImportState) fourthValue;
                    ProductArchiveViewModel av = (ProductArchiveViewModel) thirdValue;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        // The team button appears only in teamMode. The shared button always
                        // follows it.
                        if (((CategoryState) secondState.getValue()).teamMode) {
                            composer.Z(-1643984812);
                            IconButton.button(teamAction, null, false, null, null, Slots.teamIcon, composer, 1572864, 62);
                            composer.p(false);
                        } else {
                            composer.Z(-1643568699);
                            composer.p(false);
                        }
                        IconButton.button(sharedAction, null, false, null, null, Slots.sharedIcon, composer, 1572864, 62);
                        // The third button depends on the tab: ENTRY shows the entry button and
                        // DASHBOARD the dashboard button. Any other tab shows neither, though an
                        // empty group is still opened and closed under its own key.
                        if (((CategoryState) secondState.getValue()).tab == ProductTab.ENTRY) {
                            composer.Z(-1643075830);
                            // The entry handler (EntryAction tag 4) is rebuilt when composer.h
                            // reports the ImportState or the view model, or when composer.O()
                            // returns EMPTY.
                            boolean z = composer.h(pk) | composer.h(av);
                            Object onEntry = composer.O();
                            if (z || onEntry == empty) {
                                onEntry = new EntryAction(pk, av, (byte) 4);
                                composer.i0(onEntry);
                            }
                            IconButton.button((ActionFunction) onEntry, null, false, null, null, Slots.entryIcon, composer, 1572864, 62);
                            composer.p(false);
                        } else if (((CategoryState) secondState.getValue()).tab == ProductTab.DASHBOARD) {
                            composer.Z(-1642429852);
                            // This handler tests firstState with composer.f, not composer.h,
                            // before rebuilding DashboardAction tag 8. Together with the EMPTY
                            // check, that decides whether the handler is rebuilt.
                            boolean stateChanged = composer.f(firstState);
                            Object onDashboard = composer.O();
                            if (stateChanged || onDashboard == empty) {
                                onDashboard = new DashboardAction(firstState, (byte) 8);
                                composer.i0(onDashboard);
                            }
                            IconButton.button((ActionFunction) onDashboard, null, false, null, null, Slots.dashboardIcon, composer, 1572864, 62);
                            composer.p(false);
                        } else {
                            composer.Z(-1641998363);
                            composer.p(false);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                return nameSection(p0, p1, p2);
            default:
                {
                    Context context = (Context) firstValue;
                    String firstText = (String) secondValue;
                    String secondText = (String) thirdValue;
                    // statusText is the nullable message from fourthValue. Its value is read again
                    // after the switch, so each composition shows the text current at that point.
                    BooleanState statusText = (MutableValue) fourthValue;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        Modifiers modifiers = Modifiers.INSTANCE;
                        // The column gets 6.0 and 2.0 from symmetricPadding and top arrangement.
                        // It holds the switch row and, optionally, the status text.
                        ComposeModifier padded = RenderFactory.symmetricPadding(modifiers, 6.0F, 2.0F);
                        zq1 columnPolicy = ColumnPolicies.columnPolicy(top, Cache.horizontalStart, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        ComposeModifier materialized = ComposeUtils.materialize(composer, padded);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        ComposerHelper.set(ComposeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
                        ComposerHelper.set(ComposeKeys.SET_LOCALS, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        ComposerHelper.set(ComposeKeys.SET_KEY_HASH, composer, boxedKeyHash);
                        ComposerHelper.finishKeyHash(composer);
                        ComposerHelper.set(ComposeKeys.SET_MODIFIER, composer, materialized);
                        String switchLabel = StringResources.string(R.string.ui_watch_switch_label, composer);
                        BooleanState syncingState = this.firstState;
                        boolean syncing = (Boolean) syncingState.getValue();
                        BooleanState watchState = this.secondState;
                        int hintGroupKey;
                        int hintId;
                        // Hint precedence: while syncing, the syncing text is shown whatever the
                        // watch flag holds. Otherwise the hint reflects watch on or off.
                        if (syncing) {
                            hintGroupKey = -22243028;
                            hintId = R.string.ui_watch_syncing;
                        } else if ((Boolean) watchState.getValue()) {
                            hintGroupKey = -22240084;
                            hintId = R.string.ui_watch_hint_on;
                        } else {
                            hintGroupKey = -22237459;
                            hintId = R.string.ui_watch_hint_off;
                        }
                        String hint = HttpStatusMapper.groupedString(composer, hintGroupKey, hintId, composer, false);
                        boolean watching = (Boolean) watchState.getValue();
                        // The toggle handler is rebuilt when composer.h(context) is true, when
                        // composer.f reports either string, or when composer.O() returns EMPTY.
                        // SyncPreferenceAction tag 1 receives both strings, the syncing, status
                        // and watch states, and the context.
                        boolean inputsChanged = composer.h(context) | composer.f(firstText) | composer.f(secondText);
                        Object onToggle = composer.O();
                        BooleanState busyState;
                        if (!inputsChanged && onToggle != empty) {
                            busyState = syncingState;
                        } else {
                            onToggle = new SyncPreferenceAction(context, firstText, secondText, busyState = syncingState, statusText, watchState, (byte) 1);
                            composer.i0(onToggle);
                        }
                        // The switch is enabled only while the syncing flag is false. Example:
                        // during a sync, busyState holds true, so the row is drawn disabled and
                        // cannot start another toggle.
                        SwitchRow.row(switchLabel, hint, watching, (ChangeCallback) onToggle, null, 0.0F, !(Boolean) busyState.getValue(), composer, 0, 48);
                        String str11 = (String) statusText.getValue();
                        // A null status emits only an empty keyed group. A non-null status is
                        // drawn in small style with the hintText color.
                        if (str11 == null) {
                            composer.Z(-689037526);
                            composer.p(false);
                        } else {
                            composer.Z(-689037525);
                            StyleSpec smallStyle = ((TypeScale) composer.j(LocalTypography.KEY)).smallStyle;
                            long hintColor = ((ConfigValue) composer.j(LocalConfigKey.COLORS)).hintText;
                            // The status text gets 8.0 and 6.0 from edgePaddingWithDefaults, so it
                            // sits offset below the switch row.
                            TextComposables.text(str11, RenderFactory.edgePaddingWithDefaults(modifiers, 8.0F, 0.0F, 0.0F, 6.0F, 6), hintColor, 0L, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, smallStyle, composer, 48, 0, 131064);
                            composer.p(false);
                        }
                        // Closes the column opened at the start of this branch. Both the null and
                        // non-null status paths reach this call.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
