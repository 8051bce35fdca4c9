/*
 * Composable body taking a Composer and change flags, with its behaviour picked by mode. Any mode
 * other than 0 draws a surface tinted with the container color read from LocalConfigKey and places
 * inside it a fresh copy of this lambda in mode 0. Mode 0 emits a row holding a refresh button and
 * an export button, each bound to a remembered TeamWebhookUnbindTask built from the shared state
 * holders. The export button's enabled flag and content depend on the submitting and loading-more
 * flags and on which record list is non-empty.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHeaderLambda implements Function2 {
    /**
     * 0 selects the button row; every other value selects the surface wrapper.
     */
    public final byte mode;
    public final Context context;
    public final String teamId;
    public final String query;
    public final SnapshotStateList primaryRecords;
    public final SnapshotStateList secondaryRecords;
    public final MutableValue refreshingState;
    public final MutableValue productsState;
    public final MutableValue pageState;
    public final MutableValue totalState;
    public final MutableValue hasMoreState;
    public final MutableValue labelState;
    public final MutableValue snapshotsState;
    public final MutableValue errorState;
    public final MutableValue selectedSnapshotState;
    public final MutableValue messageState;
    public final MutableValue submittingState;
    public final MutableValue loadingMoreState;
    public final MutableValue exportState;
    public final MutableValue exportMessageState;
    public final SnapshotStateList pendingRecords;
    public final SnapshotStateList exportedRecords;

    /**
     * Stores references only; the same lists and state holders are handed to the tasks built in
     * invoke and to the nested lambda, so all of them act on one shared set of state.
     */
    public SearchHeaderLambda(Context context, String teamId, String query, SnapshotStateList primaryRecords,
            SnapshotStateList secondaryRecords, MutableValue refreshingState, MutableValue productsState,
            MutableValue pageState, MutableValue totalState, MutableValue hasMoreState, MutableValue labelState,
            MutableValue snapshotsState, MutableValue errorState, MutableValue selectedSnapshotState,
            MutableValue messageState, MutableValue submittingState, MutableValue loadingMoreState,
            MutableValue exportState, MutableValue exportMessageState, SnapshotStateList pendingRecords,
            SnapshotStateList exportedRecords, byte mode) {
        this.mode = mode;
        this.context = context;
        this.teamId = teamId;
        this.query = query;
        this.primaryRecords = primaryRecords;
        this.secondaryRecords = secondaryRecords;
        this.refreshingState = refreshingState;
        this.productsState = productsState;
        this.pageState = pageState;
        this.totalState = totalState;
        this.hasMoreState = hasMoreState;
        this.labelState = labelState;
        this.snapshotsState = snapshotsState;
        this.errorState = errorState;
        this.selectedSnapshotState = selectedSnapshotState;
        this.messageState = messageState;
        this.submittingState = submittingState;
        this.loadingMoreState = loadingMoreState;
        this.exportState = exportState;
        this.exportMessageState = exportMessageState;
        this.pendingRecords = pendingRecords;
        this.exportedRecords = exportedRecords;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the check on the change flags fails, composer.U() runs instead and nothing
                // is emitted for this group.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Row holding the two action buttons
                    ComposeModifier rowModifier = RenderFactory.padding(
                            TypefaceCallback.mapWith(Modifiers.empty, TypefaceCallback.modeTwo), 16.0f, 12.0f, 0);
                    RowPolicy rowPolicy = RowPolicies.measurePolicy(
                            new Spacing(10.0f, new Checks((byte) 8)), Cache.center, composer, 6);
                    // The row node is opened here: c0 starts it, a new node is created when
                    // composer.S is set or the existing one reused through l0, and its measure
                    // policy, locals, key hash and modifier are set; the two buttons emitted after
                    // this become its children until p(true) closes it, so these calls must keep
                    // this order.
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.l();
                    ComposeModifier materializedModifier = ComposeUtils.composeSingle(composer, rowModifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(NodeFactories.constructor);
                    } else {
                        composer.l0();
                    }
                    NodeUpdater.update(NodeSetters.measurePolicy, composer, rowPolicy);
                    NodeUpdater.update(NodeSetters.locals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.update(NodeSetters.keyHash, composer, keyHashValue);
                    NodeUpdater.apply(composer);
                    NodeUpdater.update(NodeSetters.modifier, composer, materializedModifier);

                    MutableValue refreshingState = this.refreshingState;
                    // Refresh is clickable only while the refreshing flag is false.
                    boolean refreshEnabled = !TeamWatchScreens.isRefreshing(refreshingState);
                    ea6 refreshShape = CornerShapes.roundedCorners(12.0f);
                    float refreshWeight = 1.0f;
                    if (!(1.0f > 0.0d)) {
                        ErrorHelper.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // The two buttons carry weights 1 here and 1.4 for export, so of the width
                    // they share refresh gets 1/2.4, about 42%, and export about 58%.
                    ComposeModifier refreshModifier = Modifiers.height(
                            new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : refreshWeight, true), 46.0f);
                    Context context = this.context;
                    String teamId = this.teamId;
                    String query = this.query;
                    // The task is remembered in a composer slot: O() reads the stored value, and a
                    // new task is built and stored with i0 only on first composition (EMPTY) or
                    // when context, teamId or query changed; changes to the state holders alone
                    // reuse the stored task.
                    boolean refreshChanged = composer.h(context) | composer.f(teamId) | composer.f(query);
                    Object refreshAction = composer.O();
                    EmptyMarker empty = ComposeConstants.EMPTY;
                    if (refreshChanged || refreshAction == empty) {
                        refreshAction = new TeamWebhookUnbindTask(context, teamId, query, refreshingState,
                                productsState, pageState, totalState, hasMoreState, labelState, snapshotsState,
                                errorState, selectedSnapshotState, messageState);
                        composer.i0(refreshAction);
                    }
                    ComposeComponents.button((ActionFunction) refreshAction, refreshModifier, refreshEnabled,
                            refreshShape, null, null, null, null, TypeDescriptors.typeDescriptor03, composer, 805306368, 496);

                    MutableValue submittingState = this.submittingState;
                    boolean isSearching = TeamWatchScreens.isSubmitting(submittingState);
                    SnapshotStateList primaryRecords = this.primaryRecords;
                    SnapshotStateList secondaryRecords = this.secondaryRecords;
                    MutableValue loadingMoreState = this.loadingMoreState;
                    // Export needs no search in progress and a non-empty list chosen by the
                    // loading-more flag: with the flag set primaryRecords is checked, otherwise
                    // secondaryRecords; e.g. flag false, primary holding 3 rows and secondary
                    // empty gives a disabled button.
                    boolean exportEnabled = !isSearching && (TeamWatchScreens.isLoadingMore(loadingMoreState)
                            ? !primaryRecords.isEmpty()
                            : !secondaryRecords.isEmpty());
                    ea6 exportShape = CornerShapes.roundedCorners(12.0f);
                    float exportWeight = 1.4f;
                    if (!(1.4f > 0.0d)) {
                        ErrorHelper.illegalArgument("invalid weight; must be greater than zero");
                    }
                    ComposeModifier exportModifier = Modifiers.height(
                            new WeightModifier(1.4f > Float.MAX_VALUE ? Float.MAX_VALUE : exportWeight, true), 46.0f);
                    // Second remembered slot, keyed on the same three values; slots are matched by
                    // call order, so this read must stay after the refresh one.
                    boolean exportChanged = composer.h(context) | composer.f(teamId) | composer.f(query);
                    Object exportAction = composer.O();
                    if (exportChanged || exportAction == empty) {
                        // Built through another constructor of the same task class, taking the
                        // record lists and the export, pending and exported state instead of the
                        // paging state.
                        exportAction = new TeamWebhookUnbindTask(primaryRecords, secondaryRecords, context, teamId,
                                query, loadingMoreState, submittingState, productsState, exportState,
                                selectedSnapshotState, exportMessageState, pendingRecords, exportedRecords);
                        composer.i0(exportAction);
                    }
                    // Unlike refresh, this button's content is a composable lambda (mode 6) given
                    // the two lists and the loading-more state, the same inputs that decide the
                    // enabled flag.
                    ComposeComponents.contentButton((ActionFunction) exportAction, exportModifier, exportEnabled,
                            exportShape, null, null, null, null,
                            ComposableLambdaFactory.create(663602130,
                                    new RecordsContentLambda(primaryRecords, secondaryRecords, loadingMoreState,
                                            (byte) 6), composer),
                            composer, 805306368, 496);
                    // Closes the row node opened above; every path through mode 0 that emits must
                    // reach it.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The surface takes its container color from the ConfigValue provided under
                    // LocalConfigKey, plus the value 4; its content is a new mode-0 instance
                    // carrying every field unchanged, so the row sees the same state as this
                    // wrapper.
                    SurfaceComponent.surface(null, null,
                            ((ConfigValue) composer.j(LocalConfigKey.KEY)).containerColor, 0L, 4.0f, 0.0f,
                            ComposableLambdaFactory.create(-1335513218,
                                    new SearchHeaderLambda(this.context, this.teamId, this.query, this.primaryRecords,
                                            this.secondaryRecords, this.refreshingState, this.productsState,
                                            pageState, totalState, hasMoreState, labelState, snapshotsState,
                                            errorState, this.selectedSnapshotState, messageState,
                                            this.submittingState, this.loadingMoreState, exportState,
                                            exportMessageState, pendingRecords, exportedRecords, (byte) 0),
                                    composer),
                            composer, 12607488, 107);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
