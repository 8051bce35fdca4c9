/*
 * Implements BinaryCallback as one dispatcher for many small UI bodies. The byte id fixed at
 * construction picks the body, and each body reads its inputs from three untyped captured slots.
 * Most bodies treat arg1 as the Composer and arg2 as an Integer of change flags; id 15 instead
 * treats arg1 as a Float. Composing bodies either emit layout nodes directly, filling each node's
 * slots in a fixed order and closing every group they open, or pass the captured values on to
 * another component. Callbacks that must last across recompositions are kept with rememberedValue
 * and rebuilt only when the inputs they are checked against change, and every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

// One class for several composable lambdas; id selects the body that invoke runs.
public final class UiContentLambda implements BinaryCallback {
    /**
     * Selects the branch that invoke runs: the values 0 to 15 each have their own case, and every
     * other byte, including negative ones, runs the default transition body.
     */
    public final byte id;
    /**
     * The three captured slots have no fixed meaning; each case casts them to the types it needs,
     * so a constructor must put values in the slots its id's case reads, or invoke fails with
     * ClassCastException.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;

    /**
     * Stores the arguments out of parameter order: state goes to captured0, scope to captured1 and
     * value to captured2.
     */
    public UiContentLambda(ComposeModifier scope, Object value, MutableValue state, byte id) {
        this.id = id;
        this.captured1 = scope;
        this.captured2 = value;
        this.captured0 = state;
    }

    /**
     * Positional form: each argument lands in the slot with the same number.
     */
    public UiContentLambda(Object captured0, Object captured1, Object captured2, byte id) {
        this.id = id;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Behaves like the positional constructor; marker is accepted but never stored or read.
     */
    public UiContentLambda(Object captured0, Object captured1, Object captured2, int marker, byte id) {
        this.id = id;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Fixes id 4 and fills the slots the way case 4 reads them: state in captured0, modifier in
     * captured1 and content in captured2.
     */
    public UiContentLambda(ComposeModifier modifier, MutableValue state, ScopeLambda content) {
        this.id = 4;
        this.captured1 = modifier;
        this.captured0 = state;
        this.captured2 = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte id = this.id;
        Modifiers modifierBase = Modifiers.INSTANCE;
        NodeFactory profile = NodeFactories.CONSTRUCTOR;
        EmptyToken emptyToken = ComposeConstants.empty;
        Unit unit = Unit.INSTANCE;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        Object captured0 = this.captured0;
        switch (id) {
            case 0: {
                ProgressTracker modifierSlot = ProgressSlots.modifier;
                ProgressTracker keySlot = ProgressSlots.key;
                ProgressTracker localsSlot = ProgressSlots.locals;
                ProgressTracker painterSlot = ProgressSlots.painter;
                MutableValue expression = (MutableValue) captured0;
                MutableValue mutableValue = (MutableValue) captured1;
                KeyState keyState = (KeyState) captured2;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                // The low flag bit, and whether the low two bits equal 2, are passed to
                // shouldExecute; when it declines, the else branch skips to the group end and
                // nothing below runs.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    FillModifier fillModifier = Modifiers.fill;
                    // Vertical arrangement with 8-unit spacing, aligned to start; it is written
                    // into painterSlot as this node's layout policy.
                    zq1 create = ColumnPolicies.create(new Spacing(8.0f, new Checks((byte) 8)), Alignments.START, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ComposeModifier composeSingle = ComposeUtils.composeSingle(composer, fillModifier);
                    ConstantsHolder.defaultValue.getClass();
                    // A node is created while the composer is inserting and reused otherwise; the
                    // slot writes that follow run on both paths, so a reused node also receives
                    // current values.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(profile);
                    } else {
                        composer.useNode();
                    }
                    // Slots are written in the order policy, locals and key hash, then finish,
                    // then the modifier; every node in this class repeats this order.
                    ComposeSlots.set(painterSlot, composer, create);
                    ComposeSlots.set(localsSlot, composer, currentCompositionLocalMap);
                    ComposeSlots.set(keySlot, composer, hashCode);
                    ComposeSlots.finish(composer);
                    ComposeSlots.set(modifierSlot, composer, composeSingle);
                    CornerShape roundedCorners = CornerShapes.roundedCorners(12.0f);
                    // The accentColor from LocalConfigKey, at 0.6 alpha, becomes the display
                    // surface's background.
                    long withAlpha = HashSeeds.withAlpha(0.6f, ((ConfigValue) composer.consume(LocalConfigKey.key)).accentColor);
                    // Display surface with 12-unit rounded corners and 6 units of bottom padding;
                    // its content is DisplayContent, which reads expression and mutableValue.
                    SurfaceComponent.surface(RenderFactory.padded(fillModifier, 0.0f, 0.0f, 0.0f, 6.0f, 7), roundedCorners, withAlpha, 0L, 0.0f, 0.0f, ComposableLambdaFactory.create(-1004137488, new DisplayContent(expression, mutableValue, (byte) 0), composer), composer, 12582918, 120);
                    // Five rows of four keys, listed top to bottom in on-screen order; each label
                    // string is also the value handed to that key's KeyClick.
                    List listOf = CollectionUtils2.listOf(new List[]{CollectionUtils2.listOf(new String[]{"C", "(", ")", "÷"}), CollectionUtils2.listOf(new String[]{"7", "8", "9", "×"}), CollectionUtils2.listOf(new String[]{"4", "5", "6", "-"}), CollectionUtils2.listOf(new String[]{"1", "2", "3", "+"}), CollectionUtils2.listOf(new String[]{"0", "00", "DEL", "="})});
                    // This replace group and each row's inner group wrap the loops so the slots of
                    // each iteration stay matched; every startReplaceGroup is closed by
                    // endGroup(false) and every node by endGroup(true).
                    composer.startReplaceGroup(-850231406);
                    for (List list : (List<List>) listOf) {
                        FillModifier rowModifier = Modifiers.fill;
                        RowPolicy placement = RowPolicies.create(new Spacing(6.0f, new Checks((byte) 8)), Alignments.centerVertically, composer, 6);
                        int rowHashCode = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        ComposeModifier rowComposed = ComposeUtils.composeSingle(composer, rowModifier);
                        ConstantsHolder.defaultValue.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(profile);
                        } else {
                            composer.useNode();
                        }
                        ComposeSlots.set(painterSlot, composer, placement);
                        ComposeSlots.set(localsSlot, composer, rowLocalMap);
                        ComposeSlots.set(keySlot, composer, rowHashCode);
                        ComposeSlots.finish(composer);
                        ComposeSlots.set(modifierSlot, composer, rowComposed);
                        composer.startReplaceGroup(1306453118);
                        // Keys are emitted left to right in list order.
                        for (String str : (List<String>) list) {
                            WeightModifier buttonStyle = new WeightModifier(1.0f, true);
                            // The click handler is rebuilt when keyState is a different instance
                            // or the label changes; using | instead of || makes both changed calls
                            // run, and each call advances the composer's slot reading.
                            boolean changed = composer.changedInstance(keyState) | composer.changed(str);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyToken) {
                                // With 20 keys, 20 handlers are remembered in sequence, one for
                                // each key.
                                rememberedValue = new KeyClick(keyState, str, expression, mutableValue, (byte) 7);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            ButtonComponents.keyButton(str, buttonStyle, (ActionFunction) rememberedValue, composer, 0);
                        }
                        // Closes the row's key group, then the row node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                    // Closes the outer rows group, then the column node opened at the top.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ProgressTracker modifierSlot = ProgressSlots.modifier;
                ProgressTracker keySlot = ProgressSlots.key;
                ProgressTracker localsSlot = ProgressSlots.locals;
                ProgressTracker painterSlot = ProgressSlots.painter;
                // captured0 is a loading flag, captured1 a list of BatchUploadTaskInfo, and
                // captured2 a Context used for the status and time strings.
                MutableValue loading = (MutableValue) captured0;
                MutableValue tasks = (MutableValue) captured1;
                Context context = (Context) captured2;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                HorizontalAlign protoSource = Alignments.START;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Column whose modifier comes from PreferencesHelper's current value; its
                    // content has three forms: a spinner while loading, a message for a null or
                    // empty list, and otherwise one block per task.
                    ComposeModifier themed = PreferencesHelper.themed(modifierBase, PreferencesHelper.current(composer), true);
                    VerticalArrangement arrangement = Arrangements.TOP;
                    zq1 create = ColumnPolicies.create(arrangement, protoSource, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ComposeModifier composeSingle = ComposeUtils.composeSingle(composer, themed);
                    ConstantsHolder.defaultValue.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(profile);
                    } else {
                        composer.useNode();
                    }
                    ComposeSlots.set(painterSlot, composer, create);
                    ComposeSlots.set(localsSlot, composer, currentCompositionLocalMap);
                    // ErrorFactory.setKey replaces the key write plus finish used in case 0.
                    ErrorFactory.setKey(hashCode, composer, keySlot, composer);
                    ComposeSlots.set(modifierSlot, composer, composeSingle);
                    // Loading takes priority over list contents: while the flag is true, the task
                    // list is not read.
                    if (((Boolean) loading.getValue()).booleanValue()) {
                        composer.startReplaceGroup(1842312703);
                        // Full-width row padded 20 above and below, centering a 24-unit spinner.
                        ComposeModifier sizeIn = RenderFactory.sizeIn(Modifiers.fill, 0.0f, 20.0f, 1);
                        VerticalAlignment alignment = Alignments.centerVertically;
                        RowPolicy placement = RowPolicies.create(Arrangements.center, alignment, composer, 6);
                        int rowHashCode = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        ComposeModifier rowComposed = ComposeUtils.composeSingle(composer, sizeIn);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(profile);
                        } else {
                            composer.useNode();
                        }
                        ComposeSlots.set(painterSlot, composer, placement);
                        ComposeSlots.set(localsSlot, composer, rowLocalMap);
                        ErrorFactory.setKey(rowHashCode, composer, keySlot, composer);
                        ComposeSlots.set(modifierSlot, composer, rowComposed);
                        ProgressKt.progress(Modifiers.size(modifierBase, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // A null list is treated the same as an empty one and shows the
                        // comp_upload_empty text.
                        Collection collection = (Collection) ((List) tasks.getValue());
                        if (collection == null || collection.isEmpty()) {
                            composer.startReplaceGroup(1842640559);
                            String text = StringResources.getText(R.string.comp_upload_empty, composer);
                            StyleSpec styleSpec = ((TypeScale) composer.consume(TextStyleLocal.INSTANCE)).bodyStyle;
                            long textColor = ((ConfigValue) composer.consume(LocalConfigKey.key)).textColor;
                            TextComposables.text(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, styleSpec, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1842958185);
                            // The list is read from tasks again and walked in order, and each task
                            // gets its own column node.
                            List list = (List) tasks.getValue();
                            list.getClass();
                            for (ParseSyncManager.BatchUploadTaskInfo batchUploadTaskInfo : (List<ParseSyncManager.BatchUploadTaskInfo>) list) {
                                ComposeModifier itemPadding = RenderFactory.sizeIn(modifierBase, 0.0f, 6.0f, 1);
                                zq1 itemColumn = ColumnPolicies.create(arrangement, protoSource, composer, 0);
                                int itemHashCode = Long.hashCode(composer.compositeKeyHash);
                                CompositionLocalMap itemLocalMap = composer.currentCompositionLocalMap();
                                ComposeModifier itemComposed = ComposeUtils.composeSingle(composer, itemPadding);
                                ConstantsHolder.defaultValue.getClass();
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(profile);
                                } else {
                                    composer.useNode();
                                }
                                ComposeSlots.set(painterSlot, composer, itemColumn);
                                ComposeSlots.set(localsSlot, composer, itemLocalMap);
                                ErrorFactory.setKey(itemHashCode, composer, keySlot, composer);
                                ComposeSlots.set(modifierSlot, composer, itemComposed);
                                // The status is lowercased with the default locale before matching.
                                String status = batchUploadTaskInfo.status;
                                String lowerStatus;
                                if (status != null) {
                                    Locale locale = Locale.getDefault();
                                    locale.getClass();
                                    lowerStatus = status.toLowerCase(locale);
                                    lowerStatus.getClass();
                                } else {
                                    lowerStatus = null;
                                }
                                if (lowerStatus != null) {
                                    // Dispatches on hashCode and confirms with equals, so only the
                                    // exact lowercase values "completed", "failed" and
                                    // "processing" are replaced by localized strings; any other
                                    // value, such as "Queued", keeps its raw text in the original
                                    // case.
                                    switch (lowerStatus.hashCode()) {
                                        case -1402931637:
                                            if (lowerStatus.equals("completed")) {
                                                status = context.getString(R.string.comp_upload_done);
                                                status.getClass();
                                                break;
                                            }
                                            break;
                                        case -1281977283:
                                            if (lowerStatus.equals("failed")) {
                                                status = context.getString(R.string.comp_upload_failed);
                                                status.getClass();
                                                break;
                                            }
                                            break;
                                        case 422194963:
                                            if (lowerStatus.equals("processing")) {
                                                status = context.getString(R.string.comp_upload_processing);
                                                status.getClass();
                                                break;
                                            }
                                            break;
                                    }
                                } else {
                                    // A null status shows comp_unknown.
                                    status = context.getString(R.string.comp_unknown);
                                    status.getClass();
                                }
                                // The bold heading joins the status text and requestId with " · ";
                                // for example, status "failed" with requestId "r1" gives the
                                // localized failed text, then " · ", then "r1".
                                TextComposables.text(TextJoiner.join(status, " · ", batchUploadTaskInfo.requestId), null, 0L, 0L, TextWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TextStyleLocal.INSTANCE)).bodyStyle, composer, 1572864, 0, 131006);
                                // The counts are clamped: uploaded never drops below 0, and total
                                // never drops below uploaded. Example: uploadedChunks 12 with
                                // totalChunks 10 gives max 12 and total 12; uploadedChunks -3 with
                                // totalChunks 5 gives 0 and 5.
                                int max = Math.max(batchUploadTaskInfo.uploadedChunks, 0);
                                int total = Math.max(Math.max(batchUploadTaskInfo.totalChunks, 0), max);
                                // The status is lowercased again, separately, to pick the progress
                                // state.
                                String statusKey = batchUploadTaskInfo.status;
                                if (statusKey != null) {
                                    Locale locale = Locale.getDefault();
                                    locale.getClass();
                                    statusKey = statusKey.toLowerCase(locale);
                                    statusKey.getClass();
                                }
                                // Gives 3 for completed. Otherwise it gives 1 while total is 0 or
                                // uploaded is below total, and 2 once uploaded reaches total.
                                // Example: 4 of 10 gives 1, 10 of 10 with status "failed" gives 2,
                                // and any counts with "completed" give 3.
                                int progressState = Objects2.equals(statusKey, "completed") ? 3 : Objects2.equals(statusKey, "failed") ? (total <= 0 || max < total) ? 1 : 2 : (total <= 0 || max < total) ? 1 : 2;
                                // The third argument flags failure by comparing the raw status
                                // case-insensitively, independent of progressState.
                                CacheUiComponents.showProgressBar(progressState, RenderFactory.sizeIn(modifierBase, 0.0f, 6.0f, 1), "failed".equalsIgnoreCase(batchUploadTaskInfo.status), 0.0f, 0L, 0L, 0L, composer, 390);
                                // Because total is never below max after clamping, this min always
                                // equals max.
                                Object valueOf = Integer.valueOf(Math.min(max, total));
                                Integer num = batchUploadTaskInfo.recordCount;
                                // updatedAt is preferred; createdAt is used when updatedAt is zero
                                // or negative, and when both are non-positive the unknown-time
                                // string is shown.
                                long time = batchUploadTaskInfo.updatedAt;
                                if (time <= 0) {
                                    time = batchUploadTaskInfo.createdAt;
                                }
                                String formatDateTime;
                                if (time <= 0) {
                                    formatDateTime = context.getString(R.string.comp_upload_time_unknown);
                                    formatDateTime.getClass();
                                } else {
                                    // Epoch milliseconds are formatted as month-day hour:minute in
                                    // the default locale; a new formatter is built for each task
                                    // on every composition.
                                    formatDateTime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
                                    formatDateTime.getClass();
                                }
                                // The format arguments, in order, are the shown uploaded count,
                                // total, recordCount (which may be null) and the time text; the
                                // string resource must use them in that order.
                                String formatted = StringResources.getFormatted(R.string.comp_upload_progress_fmt, new Object[]{valueOf, Integer.valueOf(total), num, formatDateTime}, composer);
                                StyleSpec smallStyle = ((TypeScale) composer.consume(TextStyleLocal.INSTANCE)).smallStyle;
                                long textColor = ((ConfigValue) composer.consume(LocalConfigKey.key)).textColor;
                                TextComposables.text(formatted, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131066);
                                // Closes this task's column node.
                                composer.endGroup(true);
                            }
                            // Closes the group that holds all task blocks.
                            composer.endGroup(false);
                        }
                    }
                    // Closes the outer column node for all three branches.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
                // The forwarding cases read only arg1; the arg2 flags are ignored and a constant
                // from ChangedFlags.update is passed on instead, and each cast must match what the
                // constructor stored for this id.
                LifecycleScreens.observe((LifecycleEffects) captured0, (ConfigAction) captured1, (ActionFunction) captured2, (Composer) arg1, ChangedFlags.update(1));
                return unit;
            case 3:
                // Same forwarding pattern, with ChangedFlags.update(385).
                PanelComponents.show((ActionFunction) captured0, (ButtonIcon) captured1, (ScopeLambda) captured2, (Composer) arg1, ChangedFlags.update(385));
                return unit;
            case 4: {
                ComposeModifier composeModifier = (ComposeModifier) captured1;
                MutableValue state = (MutableValue) captured0;
                ScopeLambda scopeLambda = (ScopeLambda) captured2;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The setter is remembered only on first composition, since no change check is
                    // made; later recompositions reuse the first StateSetter.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == emptyToken) {
                        rememberedValue = new StateSetter(state, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Clicking anywhere on the wrapped modifier invokes the remembered setter.
                    ComposeModifier clickable = ClickModifiers.clickable(composeModifier, (ConfigAction) rememberedValue);
                    // The RequestCache entry is written into the painter slot as this node's
                    // layout policy.
                    CacheEntry entry = RequestCache.get(Cache.defaultKey, true);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ComposeModifier composeSingle = ComposeUtils.composeSingle(composer, clickable);
                    ConstantsHolder.defaultValue.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(profile);
                    } else {
                        composer.useNode();
                    }
                    ComposeSlots.set(ProgressSlots.painter, composer, entry);
                    ComposeSlots.set(ProgressSlots.locals, composer, currentCompositionLocalMap);
                    ComposeSlots.set(ProgressSlots.key, composer, Integer.valueOf(hashCode));
                    ComposeSlots.finish(composer);
                    ComposeSlots.set(ProgressSlots.modifier, composer, composeSingle);
                    // The content lambda is composed inside the node after its modifier slot is
                    // set.
                    InputTextHelper.wrapContent(0, scopeLambda, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5:
                // Forwards the expiry status, the Long value and the modifier with
                // ChangedFlags.update(1).
                CacheUiComponents.showExpiryStatus((ExpiryState) captured0, (Long) captured1, (ComposeModifier) captured2, (Composer) arg1, ChangedFlags.update(1));
                return unit;
            case 6:
                CacheUiComponents.showAnimatedPanel((InfoMessage) captured0, (ActionFunction) captured1, (ComposeModifier) captured2, (Composer) arg1, ChangedFlags.update(9));
                return unit;
            case 7:
                SwipeComponents.show((SwipeItem) captured0, (AuthenticatorHolder) captured1, (ScopeLambda) captured2, (Composer) arg1, ChangedFlags.update(1));
                return unit;
            case 8:
                SwipeContainer.show((ComposeModifier) captured0, (Modifier2) captured1, (ScopeLambda) captured2, (Composer) arg1, ChangedFlags.update(385));
                return unit;
            case 9:
                // Forwards the view model and two actions to MainContent with
                // ChangedFlags.update(393).
                MainScreensKt.MainContent((ProductArchiveViewModel) captured0, (mc3) captured1, (mc3) captured2, (je3) arg1, ChangedFlags.update(393));
                return unit;
            case 10:
                ButtonComponents.keyButton((String) captured0, (ComposeModifier) captured1, (ActionFunction) captured2, (Composer) arg1, ChangedFlags.update(1));
                return unit;
            case 11: {
                ConfigAction onResult = (ConfigAction) captured1;
                ActionFunction onClick = (ActionFunction) captured2;
                MutableValue expanded = (MutableValue) captured0;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The handler is rebuilt when onResult or onClick changes; expanded is
                    // captured but not compared, so a new expanded instance on its own keeps the
                    // old handler.
                    boolean changed = composer.changed(onResult) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == emptyToken) {
                        rememberedValue = new ActionHandler(onResult, onClick, expanded, (byte) 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Card with 8-unit rounded corners whose body is ExpandContent over expanded.
                    ComposeComponents.showCard((ActionFunction) rememberedValue, null, false, CornerShapes.roundedCorners(8.0f), null, null, null, null, ComposableLambdaFactory.create(-1350394870, new ExpandContent(expanded, (byte) 2), composer), composer, 805306368, 502);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                ButtonComponents.keyInput((String) captured0, (ActionFunction) captured1, (ConfigAction) captured2, (Composer) arg1, ChangedFlags.update(49));
                return unit;
            case 13: {
                MutableValue nameValue = (MutableValue) captured0;
                MutableValue keywordsValue = (MutableValue) captured1;
                MutableValue daysValue = (MutableValue) captured2;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Column with 10-unit spacing holding the name, keywords and days inputs.
                    zq1 create = ColumnPolicies.create(new Spacing(10.0f, new Checks((byte) 8)), Alignments.START, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ComposeModifier composeSingle = ComposeUtils.composeSingle(composer, modifierBase);
                    ConstantsHolder.defaultValue.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(profile);
                    } else {
                        composer.useNode();
                    }
                    ComposeSlots.set(ProgressSlots.painter, composer, create);
                    ComposeSlots.set(ProgressSlots.locals, composer, currentCompositionLocalMap);
                    ComposeSlots.set(ProgressSlots.key, composer, Integer.valueOf(hashCode));
                    ComposeSlots.finish(composer);
                    ComposeSlots.set(ProgressSlots.modifier, composer, composeSingle);
                    String name = (String) nameValue.getValue();
                    // Three rememberedValue reads follow in a fixed order, and each takes the next
                    // slot; reordering, adding or conditionally skipping an input would pair a
                    // setter with the wrong state.
                    Object nameSetter = composer.rememberedValue();
                    if (nameSetter == emptyToken) {
                        // Each setter is created once and never rebuilt, because there is no
                        // change check.
                        nameSetter = new StateSetter(nameValue, (byte) 18);
                        composer.updateRememberedValue(nameSetter);
                    }
                    CacheUiComponents.showTextInput(name, (ConfigAction) nameSetter, StringResources.getText(R.string.screen_settings_rule_name_label, composer), null, StringResources.getText(R.string.screen_settings_rule_name_ph, composer), null, null, false, false, null, composer, 48, 1000);
                    String keywords = (String) keywordsValue.getValue();
                    Object keywordsSetter = composer.rememberedValue();
                    if (keywordsSetter == emptyToken) {
                        keywordsSetter = new StateSetter(keywordsValue, (byte) 19);
                        composer.updateRememberedValue(keywordsSetter);
                    }
                    CacheUiComponents.showTextInput(keywords, (ConfigAction) keywordsSetter, StringResources.getText(R.string.screen_settings_rule_keywords_label, composer), null, StringResources.getText(R.string.screen_settings_rule_keywords_ph, composer), null, null, false, false, null, composer, 48, 1000);
                    String days = (String) daysValue.getValue();
                    Object daysSetter = composer.rememberedValue();
                    if (daysSetter == emptyToken) {
                        daysSetter = new StateSetter(daysValue, (byte) 20);
                        composer.updateRememberedValue(daysSetter);
                    }
                    // The days input gets InputStyle(3, 123) and no placeholder, unlike the two
                    // text inputs above it.
                    CacheUiComponents.showTextInput(days, (ConfigAction) daysSetter, StringResources.getText(R.string.screen_settings_rule_days_label, composer), null, null, null, null, false, false, new KeyboardSpec(3, 123), composer, 805306416, 504);
                    // Closes the column node opened for the three inputs.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                BinaryCallback binaryCallback = (BinaryCallback) captured1;
                TimeOfDaySettings widgetLabelUi = (TimeOfDaySettings) captured2;
                MutableValue mutableValue = (MutableValue) captured0;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The handler is rebuilt when binaryCallback differs by equality or
                    // widgetLabelUi differs by instance; mutableValue is not compared.
                    boolean changed = composer.changed(binaryCallback) | composer.changedInstance(widgetLabelUi);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == emptyToken) {
                        rememberedValue = new ActionHandler(binaryCallback, widgetLabelUi, mutableValue, (byte) 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The dialog's action is the remembered handler, and ColorDefaults.neutral is
                    // passed as its colour.
                    ComposeComponents.showDialog((ActionFunction) rememberedValue, null, false, null, null, null, ColorDefaults.neutral, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                OffsetRef offsetRef = (OffsetRef) captured0;
                FlingDecay flingDecay = (FlingDecay) captured1;
                FlingConfig cfg = (FlingConfig) captured2;
                // Here arg1 is a Float position rather than a Composer, and arg2 is not read.
                float floatValue = ((Float) arg1).floatValue();
                // The difference between the incoming position and the stored offset is converted
                // through flingDecay into a velocity.
                long velocity = flingDecay.toVelocity(flingDecay.toValue(floatValue - offsetRef.offset));
                FlingDecay decay = cfg.decay;
                // cfg.decay is evaluated at that velocity with argument 1, and the result is
                // converted back to a value and added to the stored offset, so offsetRef
                // accumulates across calls.
                float value = flingDecay.toValue(flingDecay.fromVelocity(decay.valueAt(decay.source, velocity, 1)));
                offsetRef.offset += value;
                return unit;
            }
            default: {
                // Reached for every id outside 0 to 15; the captured slots hold the transition
                // state, the runner and its content.
                TransitionState state = (TransitionState) captured0;
                TransitionRunner transition = (TransitionRunner) captured1;
                ScopeLambda content = (ScopeLambda) captured2;
                Composer composer = (Composer) arg1;
                int flags = ((Integer) arg2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    AnimationHost animationHost = state.host;
                    boolean changed = composer.changedInstance(state);
                    // Two listeners are remembered in fixed order, each rebuilt when state is a
                    // different instance; they differ only in their byte id.
                    Object firstListener = composer.rememberedValue();
                    if (changed || firstListener == emptyToken) {
                        firstListener = new TransitionLambda(state, null, (byte) 0);
                        composer.updateRememberedValue(firstListener);
                    }
                    // Both listeners are attached to the same host before transition.run is
                    // called, so they are registered before the content runs.
                    TransitionComponents.listen((BinaryCallback) firstListener, composer, animationHost);
                    boolean changedAgain = composer.changedInstance(state);
                    Object secondListener = composer.rememberedValue();
                    if (changedAgain || secondListener == emptyToken) {
                        secondListener = new TransitionLambda(state, null, (byte) 1);
                        composer.updateRememberedValue(secondListener);
                    }
                    TransitionComponents.listen((BinaryCallback) secondListener, composer, animationHost);
                    transition.run(animationHost, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
