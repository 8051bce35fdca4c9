/*
 * Builds one of three Compose-style UI bodies, chosen by the variant byte, from seven Object
 * captures and four MutableValue states supplied at construction. Variant 0 lays out a batch edit
 * form: a column holding a text input, two rows of side-by-side inputs, two date panels and a note
 * input, each wired to its state through a remembered setter. Variant 1 shows one of three wizard
 * steps, picked by the integer in firstState, and remembers a step action that is rebuilt when its
 * inputs change. Any other variant draws a single button whose remembered submit action reads
 * every state and capture. Each body returns Unit and skips its work when shouldExecute reports
 * nothing to re-run.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import kotlinx.coroutines.CoroutineScope;

/**
 * What each capture holds depends on variant, and invoke casts it accordingly. In variant 0 the
 * captures are a SimpleDateFormat followed by six MutableValues. In variant 1 they are a scope, a
 * context, a holder and four callbacks. Otherwise they are a Context followed by six
 * MutableValues. A capture of the wrong type throws ClassCastException on the first pass.
 */
public final class BatchFormComposable implements BinaryCallback {
    /**
     * Selects the body in invoke: 0 for the form, 1 for the step wizard, and any other value for
     * the submit button.
     */
    public final byte variant;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;
    /**
     * Holds the product name in variant 0 and the current step number in variant 1, and is handed
     * to the submit action otherwise.
     */
    public final MutableValue firstState;
    public final MutableValue secondState;
    public final MutableValue thirdState;
    public final MutableValue fourthState;

    /**
     * Stores the captures as given and lets the caller choose the variant. Variant 0 reads
     * firstCapture as a SimpleDateFormat, and the default body reads it as a Context.
     */
    public BatchFormComposable(Object firstCapture, MutableValue firstState, MutableValue secondState, MutableValue thirdState,
            MutableValue fourthState, MutableValue secondCapture, MutableValue thirdCapture, MutableValue fourthCapture,
            MutableValue fifthCapture, MutableValue sixthCapture, MutableValue seventhCapture, byte variant) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.sixthCapture = sixthCapture;
        this.seventhCapture = seventhCapture;
    }

    /**
     * Fixes the variant at 1 and fills the capture slots in the same order that invoke's case 1
     * casts them back.
     */
    public BatchFormComposable(CoroutineScope scope, Context context, ValueHolder3 holder, ConfigAction onChange,
            BinaryCallback callback, ActionFunction action, ActionFunction secondaryAction, MutableValue firstState,
            MutableValue secondState, MutableValue thirdState, MutableValue fourthState) {
        variant = 1;
        this.firstCapture = scope;
        this.secondCapture = context;
        this.thirdCapture = holder;
        this.fourthCapture = onChange;
        this.fifthCapture = callback;
        this.sixthCapture = action;
        this.seventhCapture = secondaryAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every field is copied into a local once, so each case can cast the shared capture slots
        // to its own types.
        byte variant = this.variant;
        // The same node constructor is used for every container node created below, whatever its
        // measure policy.
        NodeFactory nodeConstructor = NodeFactories.CONSTRUCTOR;
        MutableValue firstState = this.firstState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // This sentinel is what rememberedValue returns for a slot that has never been written,
        // and each remember block below compares against it with ==.
        ComposerConstants empty = ComposeConstants.EMPTY;
        Object seventhCapture = this.seventhCapture;
        Object sixthCapture = this.sixthCapture;
        Object fifthCapture = this.fifthCapture;
        Object fourthCapture = this.fourthCapture;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (variant) {
            case 0:
                {
                    // Variant 0 maps its captures to the date format, returnable, manufacture
                    // date, two dependent states, expiration date and note. Product, quantity,
                    // area and category come from the four state fields instead.
                    SimpleDateFormat format = (SimpleDateFormat) firstCapture;
                    MutableValue returnable = (MutableValue) secondCapture;
                    MutableValue manufactureDate = (MutableValue) thirdCapture;
                    MutableValue firstDependent = (MutableValue) fourthCapture;
                    MutableValue secondDependent = (MutableValue) fifthCapture;
                    MutableValue expirationState = (MutableValue) sixthCapture;
                    MutableValue note = (MutableValue) seventhCapture;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // The body's run decision is based on the low bit and on whether the low two
                    // bits equal 2; for example, flags = 2 passes 0 and false. When shouldExecute
                    // returns false, the composer skips to the end of the group and keeps what was
                    // emitted last time.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        SizeModifier fillModifier = SizeModifiers.DEFAULT;
                        // Only this form's column also carries a state remembered by the composer
                        // through applyState. The wizard column in variant 1 uses the plain fill
                        // modifier.
                        ComposeModifier columnModifier = ComposeUtils.applyState(fillModifier,
                                ComposeUtils.rememberState(composer), true);
                        // Children of the column are spaced 10 units apart, and the rows below use
                        // 8.
                        zq1 columnPolicy = ColumnPolicies.create(new Spacing(10.0F, new Checks((byte) 8)),
                                Alignments.COLUMN_ALIGN, composer, 6);
                        // The key hash, locals and materialized modifier are read before
                        // startNode, so they belong to the node about to be opened.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ComposeModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        UiNode.COMPANION.getClass();
                        // Every container below repeats this pattern. On the inserting (first)
                        // pass a new node is built, and on later passes the existing node is
                        // reused. Measure policy, locals, key hash and modifier are then pushed
                        // onto it. Each startNode needs a matching end(true) in nesting order, or
                        // later children attach to the wrong parent.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        NodeUpdater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        NodeUpdater.set(setKeyHash, composer, keyHashValue);
                        NodeUpdater.prepare(composer);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdater.set(setModifier, composer, materialized);
                        // Each rememberedValue call reads the composer's next remembered slot, so
                        // these calls must run in the same order on every pass. Inserting or
                        // moving one would hand every later field the wrong setter.
                        String productName = (String) firstState.getValue();
                        Object productSetter = composer.rememberedValue();
                        // The setter is built only when the slot holds the sentinel, so later
                        // passes reuse the first instance. The byte tag gives each field's
                        // StateSetter its own variant, running from 2 to 8 across this form.
                        if (productSetter == empty) {
                            productSetter = new StateSetter(firstState, (byte) 2);
                            composer.updateRememberedValue(productSetter);
                        }
                        // The product name is the column's first child. It is labelled from a
                        // string resource and takes the remembered setter as its change callback.
                        CacheUiComponents.showTextInput(productName, (ConfigAction) productSetter,
                                StringResources.get(R.string.batch_item_product_name, composer), null, null, null, null,
                                false, false, null, composer, 48, 1016);
                        // This first row holds quantity and area side by side.
                        Spacing rowSpacing = new Spacing(8.0F, new Checks((byte) 8));
                        VerticalAlignment rowAlignment = Alignments.ROW_ALIGN;
                        RowPolicy rowPolicy = RowPolicies.create(rowSpacing, rowAlignment, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues rowLocals = composer.currentLocals();
                        ComposeModifier rowModifier = ModifierMaterializer.materialize(composer, fillModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, rowLocals);
                        ErrorFactory.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        WeightScope weightScope = WeightScope.INSTANCE;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // Both boxes in each row get weight 1 with fill true, so each takes half
                        // of the width left after the 8-unit gap.
                        ComposeModifier quantityWeight = weightScope.weight(emptyModifier, 1.0F, true);
                        BoxAlignment boxAlignment = Alignments.BOX_ALIGN;
                        pr4 quantityPolicy = u40.c(boxAlignment, false);
                        int quantityKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues quantityLocals = composer.currentLocals();
                        ComposeModifier quantityModifier = ModifierMaterializer.materialize(composer, quantityWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, quantityPolicy);
                        NodeUpdater.set(setLocals, composer, quantityLocals);
                        ErrorFactory.applyKeyHash(quantityKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, quantityModifier);
                        MutableValue secondState = this.secondState;
                        String quantity = (String) secondState.getValue();
                        Object quantitySetter = composer.rememberedValue();
                        if (quantitySetter == empty) {
                            quantitySetter = new StateSetter(secondState, (byte) 3);
                            composer.updateRememberedValue(quantitySetter);
                        }
                        // Quantity is the only input in this form given a KeyboardSpec.
                        CacheUiComponents.showTextInput(quantity, (ConfigAction) quantitySetter,
                                StringResources.get(R.string.round_field_quantity, composer), null, null, null, null, false,
                                false, new KeyboardSpec(3, 123), composer, 805306416, 504);
                        // Closes the quantity box; the area box follows as the row's second child.
                        composer.end(true);
                        ComposeModifier areaWeight = weightScope.weight(emptyModifier, 1.0F, true);
                        pr4 areaPolicy = u40.c(boxAlignment, false);
                        int areaKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues areaLocals = composer.currentLocals();
                        ComposeModifier areaModifier = ModifierMaterializer.materialize(composer, areaWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, areaPolicy);
                        NodeUpdater.set(setLocals, composer, areaLocals);
                        ErrorFactory.applyKeyHash(areaKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, areaModifier);
                        MutableValue thirdState = this.thirdState;
                        String area = (String) thirdState.getValue();
                        Object areaSetter = composer.rememberedValue();
                        if (areaSetter == empty) {
                            areaSetter = new StateSetter(thirdState, (byte) 4);
                            composer.updateRememberedValue(areaSetter);
                        }
                        CacheUiComponents.showTextInput(area, (ConfigAction) areaSetter,
                                StringResources.get(R.string.screen_batches_detail_area, composer), null, null, null, null,
                                false, false, null, composer, 48, 1016);
                        // Closes the area box, and the next end closes the first row, returning to
                        // the column.
                        composer.end(true);
                        composer.end(true);
                        // This second row holds category and returnable, built with the same
                        // weight-1 boxes as the first row.
                        RowPolicy secondRowPolicy = RowPolicies.create(new Spacing(8.0F, new Checks((byte) 8)),
                                rowAlignment, composer, 6);
                        int secondRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues secondRowLocals = composer.currentLocals();
                        ComposeModifier secondRowModifier = ModifierMaterializer.materialize(composer, fillModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, secondRowPolicy);
                        NodeUpdater.set(setLocals, composer, secondRowLocals);
                        ErrorFactory.applyKeyHash(secondRowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, secondRowModifier);
                        ComposeModifier categoryWeight = weightScope.weight(emptyModifier, 1.0F, true);
                        pr4 categoryPolicy = u40.c(boxAlignment, false);
                        int categoryKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues categoryLocals = composer.currentLocals();
                        ComposeModifier categoryModifier = ModifierMaterializer.materialize(composer, categoryWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, categoryPolicy);
                        NodeUpdater.set(setLocals, composer, categoryLocals);
                        ErrorFactory.applyKeyHash(categoryKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, categoryModifier);
                        MutableValue fourthState = this.fourthState;
                        String category = (String) fourthState.getValue();
                        Object categorySetter = composer.rememberedValue();
                        if (categorySetter == empty) {
                            categorySetter = new StateSetter(fourthState, (byte) 5);
                            composer.updateRememberedValue(categorySetter);
                        }
                        CacheUiComponents.showTextInput(category, (ConfigAction) categorySetter,
                                StringResources.get(R.string.round_field_category, composer), null, null, null, null, false,
                                false, null, composer, 48, 1016);
                        // Closes the category box before the returnable box opens as this row's
                        // second child.
                        composer.end(true);
                        ComposeModifier returnableWeight = weightScope.weight(emptyModifier, 1.0F, true);
                        pr4 returnablePolicy = u40.c(boxAlignment, false);
                        int returnableKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues returnableLocals = composer.currentLocals();
                        ComposeModifier returnableModifier = ModifierMaterializer.materialize(composer, returnableWeight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, returnablePolicy);
                        NodeUpdater.set(setLocals, composer, returnableLocals);
                        ErrorFactory.applyKeyHash(returnableKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, returnableModifier);
                        // The returnable value comes from the second capture, not from
                        // this.secondState.
                        String returnableValue = (String) returnable.getValue();
                        Object returnableSetter = composer.rememberedValue();
                        if (returnableSetter == empty) {
                            returnableSetter = new StateSetter(returnable, (byte) 6);
                            composer.updateRememberedValue(returnableSetter);
                        }
                        CacheUiComponents.showTextInput(returnableValue, (ConfigAction) returnableSetter,
                                StringResources.get(R.string.round_field_returnable, composer), null, null, null, null,
                                false, false, null, composer, 48, 1016);
                        // Closes the returnable box, and the next end closes the second row.
                        composer.end(true);
                        composer.end(true);
                        String manufactureHint = StringResources.get(R.string.main_hint_manufacture_date, composer);
                        String manufactureValue = (String) manufactureDate.getValue();
                        // changed(format) runs before rememberedValue so the composer compares the
                        // format with last pass's value. Only a different format, or an empty
                        // slot, rebuilds the date handler; the captured states are not compared.
                        boolean formatChanged = composer.changed(format);
                        Object manufactureHandler = composer.rememberedValue();
                        MutableValue expirationDate;
                        // Both branches leave expirationDate pointing at expirationState, because
                        // the else branch assigns it inside the constructor call. The expiration
                        // panel below reads that local.
                        if (!formatChanged && manufactureHandler != empty) {
                            expirationDate = expirationState;
                        } else {
                            // The handler is built over the manufacture state, the format, both
                            // dependent states and the expiration state.
                            DatePickHandler handler = new DatePickHandler(manufactureDate, format, firstDependent,
                                    secondDependent, expirationDate = expirationState);
                            composer.updateRememberedValue(handler);
                            manufactureHandler = handler;
                        }
                        // The two date panels differ in their first int, 0 here and 384 below.
                        // Expiration uses a plain StateSetter rather than a handler that holds the
                        // format.
                        CacheUiComponents.showDatePanel(0, (ConfigAction) manufactureHandler, composer, null, manufactureHint,
                                manufactureValue);
                        String expirationHint = StringResources.get(R.string.main_hint_expiration_date, composer);
                        String expirationValue = (String) expirationDate.getValue();
                        Object expirationSetter = composer.rememberedValue();
                        if (expirationSetter == empty) {
                            expirationSetter = new StateSetter(expirationDate, (byte) 7);
                            composer.updateRememberedValue(expirationSetter);
                        }
                        CacheUiComponents.showDatePanel(384, (ConfigAction) expirationSetter, composer, null, expirationHint,
                                expirationValue);
                        // The note value comes from the seventh capture and is the column's last
                        // child.
                        String noteValue = (String) note.getValue();
                        Object noteSetter = composer.rememberedValue();
                        if (noteSetter == empty) {
                            noteSetter = new StateSetter(note, (byte) 8);
                            composer.updateRememberedValue(noteSetter);
                        }
                        // Note is the only input given a placeholder, from a second string
                        // resource in the fifth argument.
                        CacheUiComponents.showTextInput(noteValue, (ConfigAction) noteSetter,
                                StringResources.get(R.string.screen_batches_detail_note, composer), null,
                                StringResources.get(R.string.screen_batches_edit_note_ph, composer), null, null, false,
                                false, null, composer, 48, 1000);
                        // Closes the outer column, which holds the product input, both rows, both
                        // date panels and the note.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // The casts follow the order in which the second constructor stored the
                    // captures.
                    CoroutineScope scope = (CoroutineScope) firstCapture;
                    Context context = (Context) secondCapture;
                    ValueHolder3 holder = (ValueHolder3) thirdCapture;
                    ConfigAction onChange = (ConfigAction) fourthCapture;
                    BinaryCallback callback = (BinaryCallback) fifthCapture;
                    ActionFunction action = (ActionFunction) sixthCapture;
                    ActionFunction secondaryAction = (ActionFunction) seventhCapture;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        SizeModifier fillModifier = SizeModifiers.DEFAULT;
                        zq1 columnPolicy = ColumnPolicies.create(new Spacing(10.0F, new Checks((byte) 8)),
                                Alignments.COLUMN_ALIGN, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ComposeModifier materialized = ModifierMaterializer.materialize(composer, fillModifier);
                        UiNode.COMPANION.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.prepare(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // The step number is read from firstState as any Number; for example, an
                        // Integer 1 selects the second-step screen.
                        int step = ((Number) firstState.getValue()).intValue();
                        MutableValue secondState = this.secondState;
                        MutableValue thirdState = this.thirdState;
                        // The branches nest on step: 0 gives the first step, 1 the second and 2
                        // the third. Any other value, such as 3 or -1, opens and closes an empty
                        // replace group, leaving the column without content.
                        if (step != 0) {
                            if (step != 1) {
                                if (step != 2) {
                                    // Each branch opens a replace group with its own key, so
                                    // moving to another step drops the previous branch's
                                    // remembered action instead of reusing its slot.
                                    composer.startReplaceGroup(2013225997);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-1043578408);
                                    boolean busy = (Boolean) secondState.getValue();
                                    String text = (String) thirdState.getValue();
                                    MutableValue fourthState = this.fourthState;
                                    boolean flag = (Boolean) fourthState.getValue();
                                    // The non-short-circuit | makes every changed check run on
                                    // each pass, so each input is compared and recorded even after
                                    // an earlier one reports a change. fourthState is passed into
                                    // the action but is not part of this check.
                                    boolean changed = composer.changed(scope) | composer.changed(context)
                                            | composer.changed(holder) | composer.changedInstance(onChange)
                                            | composer.changedInstance(callback) | composer.changedInstance(action);
                                    Object stepAction = composer.rememberedValue();
                                    if (changed || stepAction == empty) {
                                        // Unlike the other two steps, the third-step action also
                                        // receives fourthState, whose current value goes to the
                                        // screen as flag.
                                        stepAction = new ThirdStepAction(scope, secondState, thirdState, context, holder,
                                                onChange, callback, action, fourthState);
                                        composer.updateRememberedValue(stepAction);
                                    }
                                    StepScreens.thirdStep(busy, text, flag, (StepCallback) stepAction, composer, 0);
                                    composer.end(false);
                                }
                            } else {
                                composer.startReplaceGroup(-1043767649);
                                boolean busy = (Boolean) secondState.getValue();
                                String text = (String) thirdState.getValue();
                                // This branch checks onChange before holder, unlike its siblings.
                                // Each branch sits in its own replace group, so the check orders
                                // don't have to agree.
                                boolean changed = composer.changed(scope) | composer.changed(context)
                                        | composer.changedInstance(onChange) | composer.changed(holder)
                                        | composer.changedInstance(callback) | composer.changedInstance(action);
                                Object stepAction = composer.rememberedValue();
                                if (changed || stepAction == empty) {
                                    SecondStepAction created = new SecondStepAction(scope, secondState, thirdState,
                                            context, holder, onChange, callback, action);
                                    composer.updateRememberedValue(created);
                                    stepAction = created;
                                }
                                // secondaryAction goes straight to the screen and is left out of
                                // the change check, since the remembered action does not capture
                                // it.
                                StepScreens.secondStep(busy, text, secondaryAction, (StepCallback) stepAction, composer, 0);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1043890754);
                            boolean busy = (Boolean) secondState.getValue();
                            String text = (String) thirdState.getValue();
                            boolean changed = composer.changed(scope) | composer.changed(context)
                                    | composer.changed(holder) | composer.changedInstance(onChange)
                                    | composer.changedInstance(callback) | composer.changedInstance(action);
                            Object stepAction = composer.rememberedValue();
                            if (changed || stepAction == empty) {
                                FirstStepAction created = new FirstStepAction(scope, secondState, thirdState, context,
                                        holder, onChange, callback, action);
                                composer.updateRememberedValue(created);
                                stepAction = created;
                            }
                            // The first-step screen receives the action as a StepHandler, while
                            // the other two steps take a StepCallback.
                            StepScreens.firstStep(busy, text, (StepHandler) stepAction, composer, 0);
                            composer.end(false);
                        }
                        // Closes the column node. Each step's replace group was already closed
                        // with end(false) inside its own branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Here the first capture is a Context and the remaining six are MutableValues,
                    // matching the first constructor.
                    Context context = (Context) firstCapture;
                    MutableValue firstField = (MutableValue) secondCapture;
                    MutableValue secondField = (MutableValue) thirdCapture;
                    MutableValue thirdField = (MutableValue) fourthCapture;
                    MutableValue fourthField = (MutableValue) fifthCapture;
                    MutableValue fifthField = (MutableValue) sixthCapture;
                    MutableValue sixthField = (MutableValue) seventhCapture;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Only a change of Context rebuilds the submit action. The ten
                        // MutableValues it captures are not compared, so a pass with different
                        // state objects keeps the first action.
                        boolean contextChanged = composer.changed(context);
                        Object submit = composer.rememberedValue();
                        if (contextChanged || submit == empty) {
                            // The submit action receives all four state fields plus the Context
                            // and the six captured fields.
                            submit = new SubmitAction(this.firstState, context, this.secondState, this.thirdState,
                                    this.fourthState, firstField, secondField, thirdField, fourthField, fifthField,
                                    sixthField);
                            composer.updateRememberedValue(submit);
                        }
                        ActionFunction onClick = (ActionFunction) submit;
                        PaddingSpec padding = ButtonStyles.CONTENT_PADDING;
                        // The button colors take the accent from the color scheme read out of the
                        // composer via ColorSchemes.LOCAL, with 0L passed as the second color.
                        // ButtonContents.LABEL supplies the content.
                        ComposeComponents.button(onClick, null, false, null,
                                ButtonStyles.colors(((ColorScheme) composer.consume(ColorSchemes.LOCAL)).accent, 0L,
                                        composer, 14),
                                null, null, null, ButtonContents.LABEL, composer, 805306368, 494);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
