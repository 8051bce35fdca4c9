/*
 * Draws the reusable pieces of an item-tracking screen: selectable gradient tags, a date field
 * with a picker dialog, themed text fields, label and value rows, a batch expiry card with a
 * shelf-life bar, status chips, a three-step progress bar, a sliding message panel and a
 * swipe-to-delete row. Every method runs the same restartable pattern. It opens a restart group,
 * folds each argument's change state into a dirty bit word, and asks the composer whether the body
 * may be skipped. Otherwise it reads theme values through LocalConfigKey and builds child content.
 * Cached objects live in remembered slots read in a fixed order, so the order of rememberedValue
 * calls and of the replace groups around branches must stay identical on every pass. Each method
 * ends by handing its restart scope an update object built from its own arguments.
 */
package unnamed;

import android.content.res.Configuration;

import com.example.hxhapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

/**
 * Holds only static composable helpers. None of them reads or writes instance state, so all state
 * lives in the composer's remembered slots.
 */
public abstract class CacheUiComponents implements UiComponent {
    /* showTextInput under the name the dialogs call. */
    public static final void textField(String value, ConfigAction onValueChange, String label, ComposeModifier modifier, String placeholder,
            StyleKey leadingIcon, BinaryCallback trailingIcon, boolean singleLine, boolean isError, KeyboardSpec keyboardOptions,
            Composer composer, int changed, int defaults) {
        showTextInput(value, onValueChange, label, modifier, placeholder, leadingIcon, trailingIcon, singleLine, isError, keyboardOptions,
                composer, changed, defaults);
    }

    /**
     * Shows a rounded gradient chip that lifts and grows while selected in light theme. The
     * selection animations are off in dark theme. Bit 8 of defaults means the caller omitted
     * modifier, which then becomes ModifierNone.
     */
    public static final void showTag(String text, boolean selected, ActionFunction onClick, ComposeModifier modifier, long startColor,
            long endColor, long textColor, Composer composer, int changed, int defaults) {
        // getClass on a null reference throws NullPointerException, so a null text or onClick
        // fails here before any group is opened.
        text.getClass();
        onClick.getClass();
        // The group key must be unique and constant for this call site. Every path below must
        // reach endRestartGroup so the group stays balanced.
        composer.startRestartGroup(-1476029052);
        // Each tracked argument owns a three-bit slot, shifted three bits per argument: 2 in the
        // slot means unchanged and 4 means changed. For example, an unchanged text and a changed
        // selected add 2 | 32 to the caller's flags.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // When the modifier default bit is set, 0xc00 marks the modifier slot as static, so
        // composer.changed is never asked about an argument that will be replaced.
        int modifierDefault = defaults & 8;
        int dirty2;
        ComposeModifier modifier2;
        if (modifierDefault != 0) {
            dirty2 = dirty | 0xc00;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty2 = dirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        int dirty3 = dirty2 | (composer.changed(startColor) ? 16384 : 8192) | (composer.changed(endColor) ? 131072 : 65536);
        // 0x92493 keeps bit 0 and the "unchanged" bit of each slot. It equals 599186 only when
        // every slot reported unchanged and bit 0 is clear, so only then may the composer skip the
        // body.
        if (composer.shouldExecute(dirty3 & 1, (0x92493 & dirty3) != 599186)) {
            composer.startDefaults();
            // With bit 0 of changed set and valid defaults, the default-expression group is
            // skipped and modifier2 keeps the caller's value. Otherwise the omitted modifier is
            // filled in here.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                modifier2 = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier2;
            }
            composer.endDefaults();
            boolean isDark = ThemeChecks.isDarkTheme(composer);
            // Both animation targets depend on selected and the dark flag. Selected in light theme
            // gives elevation 10 and scale 1.08, while every other case animates back to 0 and 1.
            AnimatedState elevation = AnimationUtils.animateTween(selected && !isDark ? 10.0F : 0.0F,
                    AnimationSpecs.tween(0.75F, 400.0F, null, 4), composer, 432, 8);
            AnimatedState scale = AnimationUtils.animateVectorFloatAsState(selected && !isDark ? 1.08F : 1.0F,
                    AnimationSpecs.tween(0.5F, 400.0F, null, 4), "tagScale", composer, 3120, 20);
            // The animated elevation value is fed straight into the offset modifier, so the chip
            // shifts by the same amount it is lifted.
            ComposeModifier offsetModifier = RenderFactory.offset(modifier2, ((OffsetValue) elevation.getValue()).value, 0.0F, 2);
            float scaleValue = ((Number) scale.getValue()).floatValue();
            // The same scale is applied on both axes, so the chip grows evenly.
            ComposeModifier scaledModifier = ScaleModifiers.scale(offsetModifier, scaleValue, scaleValue);
            CornerShape shape = CornerShapes.roundedCorners(8.0F);
            Brush brush = GradientBrushes.linearGradient(startColor, endColor, composer);
            // The label content captures text, textColor and selected, so it is rebuilt with them
            // on each pass.
            ContentLambda content = ComposableLambdaFactory.composableLambda(426297911, new TagContent(textColor, text, selected), composer);
            // Shifting by three moves selected's slot into the first slot and onClick's slot into
            // the second. These are the positions TagSurface.show gives its selected and onClick
            // arguments, and the two masks copy exactly those slots.
            int shifted = dirty3 >> 3;
            TagSurface.show(selected, onClick, content, scaledModifier, false, shape, brush, null, null, composer,
                    shifted & 0xe | 0x180 | shifted & 0x70, 3696);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart. Otherwise the update object keeps the
        // resolved modifier2, so a rerun sees the same modifier the body used.
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new TagUpdate(text, selected, onClick, modifier2, startColor, endColor, textColor, changed, defaults);
        }
    }

    /**
     * Shows a bordered full-width row with title and value. A remembered boolean opens a date
     * picker dialog below it, and a chosen date goes to onDateSelected. Note that changed comes
     * first and the strings last in this signature.
     */
    public static final void showDatePanel(int changed, ConfigAction onDateSelected, Composer composer, ComposeModifier modifier, String title,
            String value) {
        title.getClass();
        value.getClass();
        onDateSelected.getClass();
        composer.startRestartGroup(1175007769);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16);
        // Bits 0x180 already present in changed mean the caller knows the callback's state, so
        // changedInstance is asked only when that slot is empty. 0xc00 always marks the modifier
        // slot as static.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onDateSelected) ? 256 : 128) : dirty) | 0xc00;
        ComposeModifier resultModifier;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            // On first composition the slot holds EMPTY. The holder built from Boolean.FALSE is
            // stored there once, so the dialog starts closed and keeps its open state across
            // recompositions.
            Object rememberedExpanded = composer.rememberedValue();
            ComposerConstants empty = ComposeConstants.EMPTY;
            if (rememberedExpanded == empty) {
                rememberedExpanded = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableValue expanded = (MutableValue) rememberedExpanded;
            CornerShape shape = CornerShapes.roundedCorners(12.0F);
            long background = ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).background;
            BorderSpec border = BorderSpec.of(1.0F, ThemeChecks.isDarkTheme(composer) ? ColorTokens.ON_DARK : ColorTokens.ON_LIGHT);
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            // The open action is created once around the same expanded holder. Because it is never
            // rebuilt, it does not depend on any argument.
            Object rememberedOpen = composer.rememberedValue();
            if (rememberedOpen == empty) {
                rememberedOpen = new StateCallback(expanded, (byte) 15);
                composer.updateRememberedValue(rememberedOpen);
            }
            // The border colour follows the current theme. The key-value content shows the title
            // and the value passed in, not the picked date.
            SurfaceBox.clickableSurface((ActionFunction) rememberedOpen, fillWidth, false, shape, background, 0L, 0.0F, border, null,
                    ComposableLambdaFactory.composableLambda(-901989266, new KeyValueContent(title, value), composer), composer, 6, 740);
            // The dialog branch and the empty branch each get their own replace group. This keeps
            // the remembered slots inside the dialog apart from the closed state when expanded
            // flips.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(674762103);
                ColorScheme colorScheme = ContentBuilder.DEFAULT;
                DatePickerColors colors = DatePickerDefaults.COLORS;
                DatePickerState datePickerState = DatePickerDefaults.STATE;
                composer.startReplaceGroup(2088426481);
                // The first locale of the current Android Configuration is taken and passed to the
                // saver and factory. The nested replace group closes immediately after the read.
                Locale locale = ((Configuration) composer.consume(ConfigurationLocal.INSTANCE)).getLocales().get(0);
                composer.end(false);
                // runCompose receives no input keys, so the saved state is rebuilt only when the
                // factory object changes.
                Object[] inputs = new Object[0];
                ValueHolder2 saver = ValueHolderFactory.create(new ProgressTracker((byte) 17),
                        new LocaleCallback(datePickerState, locale, (byte) 16));
                boolean changedNull = composer.changed(null);
                // The factory is rebuilt when any of its captured inputs changes, including the
                // locale, so a language change produces a new picker state holder.
                boolean invalid = composer.changed(null) | changedNull | composer.changedInstance(colors) | composer.changed(0)
                        | composer.changed(datePickerState) | composer.changedInstance(locale);
                Object rememberedFactory = composer.rememberedValue();
                if (invalid || rememberedFactory == empty) {
                    rememberedFactory = new LocaleBinder(colors, datePickerState, locale, (byte) 7);
                    composer.updateRememberedValue(rememberedFactory);
                }
                // The result's state is overwritten with the shared DatePickerState on every pass,
                // so the dialog always reads the same picker state object.
                ComposeResult result = (ComposeResult) ComposeRunner.runCompose(inputs, saver, (ActionFunction) rememberedFactory, composer, 0);
                ((MutableValue) result.state).setValue(datePickerState);
                Object rememberedFormat = composer.rememberedValue();
                // The formatter uses the pattern yyyy-MM-dd with Locale.CHINA. It is created once
                // and reused by the confirm content when turning the picked date into text for
                // onDateSelected.
                if (rememberedFormat == empty) {
                    rememberedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    composer.updateRememberedValue(rememberedFormat);
                }
                SimpleDateFormat format = (SimpleDateFormat) rememberedFormat;
                // The dismiss action is created once around expanded, just like the open action,
                // so it closes the dialog without capturing any argument.
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateCallback(expanded, (byte) 10);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The confirm content receives the result, callback, formatter and expanded flag.
                // The dismiss and selection lambdas receive only what they read.
                DatePickerDialog.show((ActionFunction) rememberedDismiss,
                        ComposableLambdaFactory.composableLambda(-537044724, new ContentBlock(result, onDateSelected, format, expanded), composer),
                        null, ComposableLambdaFactory.composableLambda(-1460212150, new DismissHandler(expanded, (byte) 13), composer), null,
                        null, null, ComposableLambdaFactory.composableLambda(-261759531, new SelectionHandler(result, (byte) 3), composer),
                        composer, 100666422);
                composer.end(false);
            } else {
                // An empty replace group keeps the slot table shape in step with the open branch.
                composer.startReplaceGroup(675578953);
                composer.end(false);
            }
            // After a full pass the update object gets EmptyModifier rather than the caller's
            // modifier. A skipped pass keeps the caller's value.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new DatePanelUpdate(changed, onDateSelected, resultModifier, title, value);
        }
    }

    /**
     * Builds a full-width rounded outlined text field with a label, plus an optional placeholder
     * and leading icon. Default bits are: 8 modifier, 0x10 placeholder, 0x20 leadingIcon, 0x40
     * trailingIcon, 0x100 isError and 0x200 keyboardOptions.
     */
    public static final void showTextInput(String value, ConfigAction onValueChange, String label, ComposeModifier modifier, String placeholder,
            StyleKey leadingIcon, BinaryCallback trailingIcon, boolean singleLine, boolean isError, KeyboardSpec keyboardOptions,
            Composer composer, int changed, int defaults) {
        value.getClass();
        onValueChange.getClass();
        label.getClass();
        composer.startRestartGroup(-255795279);
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        // The callback slot is checked only when the caller left bits 0x30 empty. If the caller
        // already supplied that slot's state, it is trusted as given.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onValueChange) ? 32 : 16) : dirty)
                | (composer.changed(label) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirty2;
        ComposeModifier modifier2;
        if (modifierDefault != 0) {
            dirty2 = dirty1 | 0xc00;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty2 = dirty1 | (composer.changed(modifier) ? 2048 : 1024);
        }
        // A defaulted placeholder is marked static with 0x6000. Its real default, the empty
        // string, is applied only inside the executing body.
        int placeholderDefault = defaults & 0x10;
        String placeholder2;
        if (placeholderDefault != 0) {
            dirty2 |= 0x6000;
            placeholder2 = placeholder;
        } else if ((changed & 0x6000) == 0) {
            placeholder2 = placeholder;
            dirty2 |= composer.changed(placeholder) ? 16384 : 8192;
        } else {
            placeholder2 = placeholder;
        }
        int leadingDefault = defaults & 0x20;
        int dirty3;
        StyleKey leadingIcon2;
        if (leadingDefault != 0) {
            dirty3 = dirty2 | 0x30000;
            leadingIcon2 = leadingIcon;
        } else {
            leadingIcon2 = leadingIcon;
            dirty3 = dirty2 | (composer.changed(leadingIcon) ? 131072 : 65536);
        }
        int trailingDefault = defaults & 0x40;
        BinaryCallback trailingIcon2;
        if (trailingDefault != 0) {
            dirty3 |= 0x180000;
            trailingIcon2 = trailingIcon;
        } else if ((changed & 0x180000) == 0) {
            trailingIcon2 = trailingIcon;
            dirty3 |= composer.changedInstance(trailingIcon) ? 1048576 : 524288;
        } else {
            trailingIcon2 = trailingIcon;
        }
        // 0xc00000 is always OR-ed in for the singleLine slot, so that argument is never compared.
        int dirty4 = dirty3 | 0xc00000;
        int errorDefault = defaults & 0x100;
        int dirty5;
        if (errorDefault != 0) {
            // When isError is defaulted, the same singleLine bits plus 0x6000000 are set on top of
            // dirty3. This ends up with the same 0xc00000 bits that dirty4 carries.
            dirty5 = dirty3 | 0x6c00000;
        } else {
            dirty5 = dirty4 | (composer.changed(isError) ? 67108864 : 33554432);
        }
        int optionsDefault = defaults & 0x200;
        if (optionsDefault != 0) {
            dirty5 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty5 |= composer.changed(keyboardOptions) ? 536870912 : 268435456;
        }
        KeyboardSpec keyboardOptions2;
        // 0x12492493 checks bit 0 and the unchanged bit of ten slots. Only 306783378, where every
        // slot is unchanged and bit 0 is clear, lets the body be skipped.
        if (composer.shouldExecute(dirty5 & 1, (dirty5 & 0x12492493) != 306783378)) {
            // Defaults are resolved only when the body runs. The update object built later
            // therefore receives these substituted values, not the raw arguments.
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            if (placeholderDefault != 0) {
                placeholder2 = "";
            }
            ContentLambda leadingContent = null;
            if (leadingDefault != 0) {
                leadingIcon2 = null;
            }
            trailingIcon2 = trailingDefault != 0 ? null : trailingIcon2;
            if (errorDefault != 0) {
                isError = false;
            }
            if (optionsDefault != 0) {
                keyboardOptions2 = null;
            } else {
                keyboardOptions2 = keyboardOptions;
            }
            ContentLambda placeholderContent;
            // An empty placeholder produces no placeholder content at all, so the field shows
            // none. Each branch keeps its own replace group.
            if (placeholder2.length() > 0) {
                composer.startReplaceGroup(-1124630184);
                placeholderContent = ComposableLambdaFactory.composableLambda(-1631841053, new TextContent(placeholder2, (byte) 2), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1124600084);
                composer.end(false);
                placeholderContent = null;
            }
            // A null leading icon leaves leadingContent null. Otherwise the icon is wrapped in a
            // StyleContent lambda.
            if (leadingIcon2 == null) {
                composer.startReplaceGroup(-1124555723);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1124555722);
                leadingContent = ComposableLambdaFactory.composableLambda(-2005713869, new StyleContent(leadingIcon2, (byte) 5), composer);
                composer.end(false);
            }
            CornerShape shape = CornerShapes.roundedCorners(12.0F);
            LocalKey colorsKey = LocalConfigKey.INSTANCE;
            long primary = ((ConfigValue) composer.consume(colorsKey)).primary;
            // The unfocused border uses the accent text colour at 40 percent alpha. The focused
            // colour is the theme primary, and both container colours are the background.
            long unfocusedBorder = HashSeeds.withAlpha(0.4F, ((ConfigValue) composer.consume(colorsKey)).accentText);
            TextStyleSpec fieldColors = Cache.textStyle(((ConfigValue) composer.consume(colorsKey)).background,
                    ((ConfigValue) composer.consume(colorsKey)).background, primary, unfocusedBorder, composer, 2147477455);
            // The caller's modifier is extended with fill-max-width, so the field always spans its
            // parent. The label is wrapped as content. The trailing icon lambda is passed through
            // unchanged.
            TextFieldComposables.outlined(value, onValueChange, modifier2.then(SizeModifiers.FILL_MAX_WIDTH), false, false, null,
                    ComposableLambdaFactory.composableLambda(-1767276853, new TextContent(label, (byte) 3), composer), placeholderContent,
                    leadingContent, trailingIcon2, null, isError, null, keyboardOptions2, null, true, 0, 0, shape, fieldColors, composer,
                    dirty5 & 0xe | 0x180000 | dirty5 & 0x70 | dirty5 << 9 & 0x70000000,
                    dirty5 >> 15 & 0x1c00 | dirty5 >> 12 & 0x70000 | 0xc00000, 1924152);
            singleLine = true;
        } else {
            composer.skipToGroupEnd();
            // A skipped pass keeps the caller's keyboardOptions, and the update object is built
            // from that value.
            keyboardOptions2 = keyboardOptions;
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new TextInputUpdate(value, onValueChange, label, modifier2, placeholder2, leadingIcon2, trailingIcon2, singleLine,
                    isError, keyboardOptions2, changed, defaults);
        }
    }

    /**
     * Lays out a label followed by a value inside one node built with boxPolicy. Defaults bit 4
     * makes emphasized false, and bit 8 makes valueColor HashSeeds.DEFAULT.
     */
    public static final void showInfoRow(String label, String value, boolean emphasized, long valueColor, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1167209423);
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16);
        int emphasizedDefault = defaults & 4;
        // A defaulted emphasized is static. Otherwise it is compared only when the caller left
        // bits 0x180 empty.
        if (emphasizedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(emphasized) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        int dirty2;
        if (colorDefault != 0) {
            dirty2 = dirty | 0xc00;
        } else {
            dirty2 = dirty | (composer.changed(valueColor) ? 2048 : 1024);
        }
        // 0x493 covers bit 0 and the unchanged bits of the four slots. 1170 (0x492) means all four
        // are unchanged, which allows a skip.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            emphasized = emphasizedDefault != 0 ? false : emphasized;
            if (colorDefault != 0) {
                valueColor = HashSeeds.DEFAULT;
            }
            Alignment alignment = Cache.ALIGNMENT;
            // The measure policy comes from the default arrangement and Cache.ALIGNMENT. The
            // following node sequence creates or reuses one layout node.
            zq1 policy = ColumnPolicies.columnPolicy(Alignments.top, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeUtils.composeSingle(composer, EmptyModifier.INSTANCE);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            // On first insertion a new node is created from the constructor factory. On later
            // passes the existing node is reused, and the setters below update only changed
            // properties.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, local map, composite hash and then
            // modifier. The key hash update sits between the hash and the modifier.
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Two spaces are appended to separate the label from the value in the same row. The
            // label is drawn in the title style at 70 percent of the secondary text colour.
            String labelText = label + "  ";
            LocalKey typographyKey = TextStyleLocal.INSTANCE;
            StyleSpec labelStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            LocalKey colorsKey = LocalConfigKey.INSTANCE;
            TextComposables.text(labelText, null, HashSeeds.withAlpha(0.7F, ((ConfigValue) composer.consume(colorsKey)).textSecondary), 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            // A null value is shown as a single dash, so the row never renders empty text.
            String valueText = value == null ? "-" : value;
            StyleSpec valueStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
            // Emphasis only changes the font weight here. The colour choice below applies the
            // existing rule on custom colours.
            TextWeight weight = emphasized ? TextWeight.BOLD : TextWeight.NORMAL;
            long color;
            // a custom colour only applies to emphasized values
            if (emphasized && !LongComparisons.isEqual(valueColor, HashSeeds.DEFAULT)) {
                composer.startReplaceGroup(595287963);
                composer.end(false);
                color = valueColor;
            } else {
                composer.startReplaceGroup(595290070);
                color = ((ConfigValue) composer.consume(colorsKey)).textPrimary;
                composer.end(false);
            }
            TextComposables.text(valueText, null, color, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131002);
            // end(true) closes the reusable node opened by startReusableNode. It must pair with
            // that call, not with a replace group.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new InfoRowUpdate(valueColor, label, value, emphasized, changed, defaults);
        }
    }

    /**
     * Shows a full-width row with a muted label and a medium-weight value. It is the only method
     * here whose update object reuses a content class with a byte tag.
     */
    public static final void showKeyValue(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(-1510844599);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        // With two slots, 0x13 keeps bit 0 and both unchanged bits. For example, unchanged label
        // and value give 2 | 16 = 18, which allows a skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            zq1 policy = ColumnPolicies.columnPolicy(Alignments.top, Alignments.COLUMN_ALIGN, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeUtils.composeSingle(composer, fillWidth);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_HASH, composer, keyHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String labelText = label + "  ";
            LocalKey typographyKey = TextStyleLocal.INSTANCE;
            StyleSpec labelStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            LocalKey colorsKey = LocalConfigKey.INSTANCE;
            TextComposables.text(labelText, null, HashSeeds.withAlpha(0.7F, ((ConfigValue) composer.consume(colorsKey)).textSecondary), 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            StyleSpec valueStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
            TextWeight weight = TextWeight.MEDIUM;
            // dirty >> 3 & 0xe moves value's slot into the text call's first slot, so the value
            // text knows whether its string changed. 0x180000 is always OR-ed in.
            TextComposables.text(value, null, ((ConfigValue) composer.consume(colorsKey)).textPrimary, 0L, weight, 0L, null, null, 0L, 0, false,
                    0, 0, valueStyle, composer, dirty >> 3 & 0xe | 0x180000, 0, 131002);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            // The update keeps the original changed word, not the computed dirty bits.
            scope.callback = new KeyValueContent(label, value, changed, (byte) 2);
        }
    }

    /**
     * Renders one batch as a card. It shows expiry state, days left, an animated shelf-life bar, a
     * one-off blink when highlighted, and edit, delete and menu actions through ProductCardContent.
     * warningDays sets how many days before expiry the card switches to the warning state.
     */
    public static final void showExpiryCard(BatchRecord batch, ConfigAction onClick, ConfigAction onEdit, ConfigAction onDelete,
            boolean selected, boolean highlighted, long highlightKey, int blinkCount, int warningDays, ComposeModifier modifier,
            Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(-226540081);
        // The slots in order are: batch bits 1-3, onClick 4-6 (not compared), onEdit, onDelete,
        // selected, highlighted, highlightKey 19-21, blinkCount, warningDays and modifier 28-30.
        int dirty = changed | (composer.changedInstance(batch) ? 4 : 2) | (composer.changedInstance(onEdit) ? 256 : 128)
                | (composer.changedInstance(onDelete) ? 2048 : 1024) | (composer.changed(selected) ? 16384 : 8192)
                | (composer.changed(highlighted) ? 131072 : 65536) | (composer.changed(highlightKey) ? 1048576 : 524288)
                | (composer.changed(blinkCount) ? 8388608 : 4194304) | (composer.changed(warningDays) ? 67108864 : 33554432)
                | (composer.changed(modifier) ? 536870912 : 268435456);
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The defaults group has nothing to fill in here. It is still opened and closed so the
            // group structure matches the caller's expectations.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            String expiryDate = batch.getExpiryDate();
            ExpiryState safe = ExpiryState.SAFE;
            KeyValuePair expiry;
            // A null or blank expiry date, a null parse result and a parse exception all give SAFE
            // with no day count, so the status shows the plain safe text.
            if (expiryDate != null && !StringUtils.isBlank(expiryDate)) {
                try {
                    Date expiresAt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(expiryDate);
                    if (expiresAt == null) {
                        expiry = new KeyValuePair(safe, null);
                    } else {
                        Date now = new Date();
                        // whole days until expiry, negative once expired
                        long days = (expiresAt.getTime() - now.getTime()) / 86400000L;
                        // Java integer division truncates toward zero. The parsed date is local
                        // midnight, so up to a day past it still gives 0 and counts as
                        // EXPIRING_SOON rather than EXPIRED. For example, 30 hours ahead gives 1,
                        // which is EXPIRING_SOON when warningDays is 1 or more.
                        ExpiryState state = days < 0L ? ExpiryState.EXPIRED : days <= warningDays ? ExpiryState.EXPIRING_SOON : safe;
                        expiry = new KeyValuePair(state, days);
                    }
                } catch (Exception ex) {
                    // Any parse failure is swallowed, and the card falls back to the SAFE state
                    // instead of failing composition.
                    expiry = new KeyValuePair(safe, null);
                }
            } else {
                expiry = new KeyValuePair(safe, null);
            }
            ExpiryState expiryState = (ExpiryState) expiry.first;
            Long daysLeft = (Long) expiry.second;
            // isArchived takes the value of batch.isActive() as it is. It controls dimming, border
            // colour, container colour and elevation below.
            boolean isArchived = batch.isActive();
            Object rememberedMenu = composer.rememberedValue();
            ComposerConstants empty = ComposeConstants.EMPTY;
            if (rememberedMenu == empty) {
                rememberedMenu = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableValue menuExpanded = (MutableValue) rememberedMenu;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                rememberedConfirm = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableValue confirmDelete = (MutableValue) rememberedConfirm;
            boolean isDark = ThemeChecks.isDarkTheme(composer);
            // keyBits isolates highlightKey's slot. 1048576 (0x100000) is the changed value, so
            // both the visible flag and blink alpha are recreated whenever the key changes.
            int keyBits = 0x380000 & dirty;
            int keyChanged = keyBits == 1048576 ? 1 : 0;
            Object rememberedVisible = composer.rememberedValue();
            // Recreating the visible holder with TRUE on a new key resets the blink sequence for
            // that highlight.
            if (keyChanged != 0 || rememberedVisible == empty) {
                rememberedVisible = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedVisible);
            }
            MutableValue visible = (MutableValue) rememberedVisible;
            int keyChanged2 = keyBits == 1048576 ? 1 : 0;
            Object rememberedAlpha = composer.rememberedValue();
            // blinkAlpha restarts at 1.0 for each new highlight key, so a previous blink never
            // leaves the card faded.
            if (keyChanged2 != 0 || rememberedAlpha == empty) {
                rememberedAlpha = ViewTracker.create(1.0F);
                composer.updateRememberedValue(rememberedAlpha);
            }
            AnimatableValue blinkAlpha = (AnimatableValue) rememberedAlpha;
            Long highlightKeyValue = highlightKey;
            Boolean highlightedValue = highlighted;
            // The effect object is rebuilt when blinkCount, highlightKey or highlighted changed,
            // or when the theme, visible holder or alpha holder changed. 8388608 and 131072 are
            // the changed values of the blinkCount and highlighted slots.
            boolean effectInvalid = (dirty & 0x1c00000) == 8388608 | (keyBits == 1048576 | (dirty & 0x70000) == 131072
                    | composer.changed(isDark) | composer.changed(visible)) | composer.changedInstance(blinkAlpha);
            Object rememberedEffect = composer.rememberedValue();
            if (effectInvalid || rememberedEffect == empty) {
                rememberedEffect = new ProgressAnimationContinuation(highlightKey, highlighted, isDark, blinkCount, blinkAlpha, visible, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on highlightKey and highlighted. It restarts only when one of
            // those two values changes, not on every rebuild of the block.
            EffectHandlers.launchedEffectWithKeys(highlightKeyValue, highlightedValue, (BinaryCallback) rememberedEffect, composer);
            // 0.5 is the default bar fill used when dates are missing or unparsable. flatElevation
            // is the 0 elevation for archived or selected cards.
            float remaining = 0.5F;
            float flatElevation = 0.0F;
            // A selected card shrinks slightly, to 0.985. It returns to 1.0 when deselected.
            AnimatedState cardScale = AnimationUtils.animateVectorFloatAsState(selected ? 0.985F : 1.0F,
                    AnimationSpecs.tween(0.5F, 0.0F, null, 6), "cardScale", composer, 3120, 20);
            // An archived card fades to 62 percent opacity unless it is highlighted, so a
            // highlighted archived batch stays fully visible.
            AnimatedState cardAlpha = AnimationUtils.animateVectorFloatAsState(isArchived && !highlighted ? 0.62F : 1.0F,
                    AnimationSpecs.easedTween(300, 6, null), "cardAlpha", composer, 3120, 20);
            long borderTarget;
            // Selection wins over archive state for the border. Each branch has its own replace
            // group because only some branches read composition locals.
            if (selected) {
                composer.startReplaceGroup(1338386518);
                borderTarget = ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).primary;
                composer.end(false);
            } else if (isArchived) {
                composer.startReplaceGroup(1338387770);
                composer.end(false);
                borderTarget = HashSeeds.DISABLED;
            } else {
                composer.startReplaceGroup(1338388845);
                borderTarget = ThemeChecks.isDarkTheme(composer) ? ColorTokens.ON_DARK : ColorTokens.ON_LIGHT;
                composer.end(false);
            }
            AnimatedState borderColor = AnimationUtils.animateColor(borderTarget, AnimationSpecs.easedTween(200, 6, null), composer, 432, 8);
            // Ordinals 0, 1 and 2 map to the safe, warning and danger end colours. Any other
            // ordinal goes to ErrorHandler.handleUnknown.
            int ordinal = expiryState.ordinal();
            long accentColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorHandler.handleUnknown();
                        return;
                    }
                    accentColor = ColorTokens.DANGER_END;
                } else {
                    accentColor = ColorTokens.WARNING_END;
                }
            } else {
                accentColor = ColorTokens.SAFE_END;
            }
            String startText = batch.getStartDate();
            String endText = batch.getExpiryDate();
            // The bar is computed only when both dates are present and non-blank. Otherwise
            // remaining stays at its 0.5 default.
            if (startText != null && !StringUtils.isBlank(startText) && endText != null && !StringUtils.isBlank(endText)) {
                try {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Date startDate = format.parse(startText);
                    if (startDate != null) {
                        Date endDate = format.parse(endText);
                        if (endDate != null) {
                            Date now = new Date();
                            // total is the span between start and expiry in milliseconds. A zero
                            // or negative span gives an empty bar instead of dividing by it. For
                            // example, a 10-day span with 2 days left gives 0.2.
                            float total = endDate.getTime() - startDate.getTime();
                            // share of the shelf life that is still left
                            remaining = total <= 0.0F ? 0.0F : MathUtils.clamp((endDate.getTime() - now.getTime()) / total, 0.0F, 1.0F);
                        }
                    }
                } catch (Exception ignored) {
                    // unparsable dates keep the default progress
                }
            }
            int ordinal2 = expiryState.ordinal();
            long progressColor;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        ErrorHandler.handleUnknown();
                        return;
                    }
                    progressColor = ColorTokens.DANGER_END;
                } else {
                    progressColor = ColorTokens.WARNING_END;
                }
            } else {
                progressColor = ColorTokens.SAFE_END;
            }
            // The value is clamped again, so the default 0.5 and the computed fraction both stay
            // within 0 to 1 before animating over 700 ms.
            AnimatedState shelfProgress = AnimationUtils.animateVectorFloatAsState(MathUtils.clamp(remaining, 0.0F, 1.0F),
                    AnimationSpecs.easedTween(700, 2, EasingCurves.DEFAULT), "shelfProgress", composer, 3072, 20);
            CornerShape shape = CornerShapes.roundedCorners(14.0F);
            long containerColor;
            // The container is tinted with the border colour at 18 percent when selected, the
            // error colour at 35 percent when archived, and the plain background otherwise.
            if (selected) {
                composer.startReplaceGroup(1338426946);
                containerColor = HashSeeds.withAlpha(0.18F, ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).border);
                composer.end(false);
            } else if (isArchived) {
                composer.startReplaceGroup(1338429826);
                containerColor = HashSeeds.withAlpha(0.35F, ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).error);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1338432054);
                containerColor = ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).background;
                composer.end(false);
            }
            ButtonBorder colors = QrShareHelper.buttonBorder(containerColor, composer);
            // Only active, unselected cards get 1.0 elevation. Selected or archived cards lie
            // flat.
            ButtonElevation elevation = QrShareHelper.buttonElevation(!isArchived && !selected ? 1.0F : flatElevation, 60);
            ComposeModifier fillWidth = modifier.then(SizeModifiers.FILL_MAX_WIDTH);
            float scale = ((Number) cardScale.getValue()).floatValue();
            // The modifier chain order matters. Fill-width comes first, then scale, then alpha,
            // then a 1.5 border in the animated colour, so the border scales and fades together
            // with the card.
            ButtonContainers.card(BorderModifiers.border(AlphaModifiers.alpha(ScaleModifiers.scale(fillWidth, scale, scale),
                    ((Number) cardAlpha.getValue()).floatValue()), 1.5F, ((HashSeeds) borderColor.getValue()).value,
                    CornerShapes.roundedCorners(14.0F)), shape, colors, elevation,
                    ComposableLambdaFactory.composableLambda(1645751197, new ProductCardContent(accentColor, shelfProgress, progressColor, isDark,
                            batch, isArchived, highlighted, expiryState, daysLeft, selected, blinkAlpha, onClick, visible, menuExpanded, onEdit,
                            onDelete, confirmDelete), composer),
                    composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ExpiryCardUpdate(batch, onClick, onEdit, onDelete, selected, highlighted, highlightKey, blinkCount,
                    warningDays, modifier, changed);
        }
    }

    /**
     * Shows a popup whose content is built by ContentWrapper from state, modifier, resolver and a
     * MutableValue wrapping onDismiss.
     */
    public static final void showDialogHost(ActionFunction onDismiss, ComposeModifier modifier, DialogState state, TimestampResolver resolver,
            Composer composer, int changed) {
        composer.startRestartGroup(1055276397);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(state) ? 256 : 128) | (composer.changed(resolver) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // onDismiss is wrapped on every pass rather than captured directly. The popup content
            // therefore reads it through latestOnDismiss instead of holding the original
            // reference.
            MutableValue latestOnDismiss = States.rememberUpdatedState(onDismiss, composer);
            PopupContent.show(ComposableLambdaFactory.composableLambda(-933153643,
                    new ContentWrapper(state, modifier, resolver, latestOnDismiss, (byte) 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            // The update reuses ContentBlock with this method's five arguments, which is a
            // different constructor from the one used in the date panel dialog.
            scope.callback = new ContentBlock(onDismiss, modifier, state, resolver, changed);
        }
    }

    /**
     * Shows a bordered rounded button with title, subtitle and icon content. A null onClick
     * renders the button disabled.
     */
    public static final void showActionButton(String title, String subtitle, StyleKey icon, IconSpec iconSpec, ComposeModifier modifier,
            ActionFunction onClick, Composer composer, int changed) {
        ActionFunction clickAction = onClick;
        title.getClass();
        subtitle.getClass();
        composer.startRestartGroup(816434711);
        // iconSpec gets no slot and is never compared, so a change to it alone does not prevent a
        // skip.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(icon) ? 256 : 128)
                | (composer.changed(modifier) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        boolean clickable = true;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // A null onClick is replaced by a remembered ClickHandler so the button always
            // receives a non-null action. The update object still keeps the original null.
            if (onClick == null) {
                composer.startReplaceGroup(6893481);
                Object rememberedClick = composer.rememberedValue();
                if (rememberedClick == ComposeConstants.EMPTY) {
                    rememberedClick = new SwitchValueFunction((byte) 20);
                    composer.updateRememberedValue(rememberedClick);
                }
                clickAction = (ActionFunction) rememberedClick;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1385251292);
                composer.end(false);
            }
            // enabled is false exactly when onClick is null. Otherwise it takes clickable, which
            // is always true here.
            boolean enabled = onClick == null ? false : clickable;
            CornerShape shape = CornerShapes.roundedCorners(16.0F);
            ButtonBorder colors = QrShareHelper.buttonBorder(((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).background, composer);
            ButtonElevation elevation = QrShareHelper.buttonElevation(1.0F, 60);
            // The border is added to the caller's modifier with the same 16 corner radius as the
            // shape, so the outline matches the container.
            ButtonContainers.button(clickAction, BorderModifiers.border(modifier, 1.0F,
                    ThemeChecks.isDarkTheme(composer) ? ColorTokens.ON_DARK : ColorTokens.ON_LIGHT, CornerShapes.roundedCorners(16.0F)),
                    enabled, shape, colors, elevation,
                    ComposableLambdaFactory.composableLambda(1362038722, new ContentWrapper(iconSpec, subtitle, title, icon, (byte) 6), composer),
                    composer, 100663296);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ActionButtonUpdate(title, subtitle, icon, iconSpec, modifier, onClick, changed);
        }
    }

    /**
     * Draws text on a small rounded surface filled with labelColor. The text is coloured by
     * LabelContent.
     */
    public static final void showLabelText(String text, long labelColor, long textColor, Composer composer, int changed) {
        composer.startRestartGroup(-489010390);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(labelColor) ? 32 : 16)
                | (composer.changed(textColor) ? 256 : 128);
        // With three slots, 0x93 keeps bit 0 and the unchanged bits. For example, all unchanged
        // gives 2 | 16 | 128 = 146, which allows a skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty << 3 & 0x380 moves labelColor's slot to the third slot, where surface takes
            // its colour. For example, a changed labelColor (32) becomes 256.
            SurfaceBox.surface(null, CornerShapes.roundedCorners(6.0F), labelColor, 0L, 0.0F, 0.0F,
                    ComposableLambdaFactory.composableLambda(399386671, new LabelContent(text, textColor, (byte) 1), composer), composer,
                    dirty << 3 & 0x380 | 0xc00000, 121);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new LabelUpdate(labelColor, textColor, changed, text);
        }
    }

    /**
     * Builds a full-width outlined field that edits title. It shows nameText as the placeholder, a
     * fixed default leading icon and a trailing TitleContent built from title and onValueChange.
     */
    public static final void showTitledCard(int changed, ConfigAction onValueChange, Composer composer, ComposeModifier modifier, String title,
            String nameText) {
        onValueChange.getClass();
        composer.startRestartGroup(366197233);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16)
                | (composer.changed(nameText) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The border uses primary when focused and accent text at 30 percent otherwise, a
            // lighter outline than the 40 percent used by showTextInput.
            CornerShape shape = CornerShapes.roundedCorners(14.0F);
            LocalKey colorsKey = LocalConfigKey.INSTANCE;
            long primary = ((ConfigValue) composer.consume(colorsKey)).primary;
            long unfocusedBorder = HashSeeds.withAlpha(0.3F, ((ConfigValue) composer.consume(colorsKey)).accentText);
            TextStyleSpec fieldColors = Cache.textStyle(((ConfigValue) composer.consume(colorsKey)).background,
                    ((ConfigValue) composer.consume(colorsKey)).background, primary, unfocusedBorder, composer, 2147477455);
            ComposeModifier fillWidth = modifier.then(SizeModifiers.FILL_MAX_WIDTH);
            ContentLambda placeholderContent = ComposableLambdaFactory.composableLambda(-1553849960, new TextContent(nameText, (byte) 4), composer);
            ContentLambda trailingContent = ComposableLambdaFactory.composableLambda(-1484202086, new TitleContent(title, onValueChange, (byte) 4),
                    composer);
            // title is the field's value, so every edit comes back through onValueChange. The low
            // masks pass the title and callback slots through in place.
            TextFieldComposables.outlined(title, onValueChange, fillWidth, false, false, null, null, placeholderContent, FieldIcons.DEFAULT_ICON,
                    trailingContent, null, false, null, null, null, true, 0, 0, shape, fieldColors, composer,
                    dirty & 0xe | 0x36c00000 | dirty & 0x70, 12582912, 1965176);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ContentBlock(changed, onValueChange, modifier, title, nameText);
        }
    }

    /**
     * Shows message in a panel that slides and fades in while message is non-null, and out when it
     * becomes null. A launched effect keyed on message works with onDismiss.
     */
    public static final void showAnimatedPanel(InfoMessage message, ActionFunction onDismiss, ComposeModifier modifier, Composer composer,
            int changed) {
        onDismiss.getClass();
        composer.startRestartGroup(-873998735);
        int dirty = changed | (composer.changedInstance(message) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The effect is rebuilt when the onDismiss slot reports changed (32), or when the
            // message slot reports changed (4) or the instance differs.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 && !composer.changedInstance(message) ? 0 : 1);
            Object rememberedEffect = composer.rememberedValue();
            ComposerConstants empty = ComposeConstants.EMPTY;
            if (invalid != 0 || rememberedEffect == empty) {
                rememberedEffect = new ValueObserver(message, onDismiss, null, (byte) 13);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Keying the effect on message restarts it for every new message, including a change
            // to null.
            EffectHandlers.launchedEffect((BinaryCallback) rememberedEffect, composer, message);
            // Visibility comes only from message being non-null. A null message plays the exit
            // animation rather than removing content abruptly.
            boolean visible = message != null;
            FadeTransition fadeIn = Transitions.fadeIn(AnimationSpecs.easedTween(250, 6, null), 2);
            TweenSpec slideSpec = AnimationSpecs.tween(0.5F, 1500.0F, null, 4);
            Object rememberedSlideIn = composer.rememberedValue();
            if (rememberedSlideIn == empty) {
                rememberedSlideIn = new SwitchFunction((byte) 0);
                composer.updateRememberedValue(rememberedSlideIn);
            }
            // The enter transition adds a fade over 250 ms to a slide driven by a remembered
            // SwitchFunction. Both slide functions are created once and never depend on arguments.
            FadeTransition enter = fadeIn.plus(Transitions.slideInOf(slideSpec, (ConfigAction) rememberedSlideIn));
            ExitFadeTransition fadeOut = Transitions.fadeOut(AnimationSpecs.easedTween(200, 6, null), 2);
            EasedTweenSpec slideOutSpec = AnimationSpecs.easedTween(200, 2, EasingCurves.EXIT);
            Object rememberedSlideOut = composer.rememberedValue();
            if (rememberedSlideOut == empty) {
                rememberedSlideOut = new SwitchFunction((byte) 1);
                composer.updateRememberedValue(rememberedSlideOut);
            }
            // dirty >> 3 & 0x70 moves the modifier slot into the second slot, where
            // animatedVisibility takes its modifier.
            VisibilityAnimations.animatedVisibility(visible, modifier, enter,
                    fadeOut.plus(Transitions.slideOutOf(slideOutSpec, (ConfigAction) rememberedSlideOut)), null,
                    ComposableLambdaFactory.composableLambda(1595672217, new PanelContent(message, onDismiss, (byte) 0), composer), composer,
                    dirty >> 3 & 0x70 | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new UiContentLambda(message, onDismiss, modifier, changed, (byte) 6);
        }
    }

    /**
     * Draws a three-step bar that animates toward stepsFilled out of 3. It uses theme colours when
     * defaults apply. The step count 3 is fixed throughout.
     */
    public static final void showProgressBar(int stepsFilled, ComposeModifier modifier, boolean highlighted, float height, long activeColor,
            long trackColor, long markerColor, Composer composer, int changed) {
        composer.startRestartGroup(1527183161);
        // 0x496000 is always OR-ed in for height and the colour slots, so those arguments are
        // never compared on entry.
        int dirty = changed | (composer.changed(stepsFilled) ? 32 : 16) | (composer.changed(highlighted) ? 2048 : 1024) | 0x496000;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            int dirty2;
            // The default branch overwrites the colours and sets height to 5. Masking with
            // 0xfe00ffff then clears the colour slot bits in both branches.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty & 0xfe00ffff;
            } else {
                LocalKey colorsKey = LocalConfigKey.INSTANCE;
                activeColor = ((ConfigValue) composer.consume(colorsKey)).primary;
                trackColor = HashSeeds.withAlpha(0.18F, ((ConfigValue) composer.consume(colorsKey)).textSecondary);
                markerColor = ((ConfigValue) composer.consume(colorsKey)).divider;
                dirty2 = dirty & 0xfe00ffff;
                height = 5.0F;
            }
            composer.endDefaults();
            boolean isDark = ThemeChecks.isDarkTheme(composer);
            // stepsFilled is clamped to 0 through 3 before dividing. For example, 5 becomes 3 for
            // a full bar and 2 gives about 0.667.
            int filled = MathUtils.clampInt(stepsFilled, 0, 3);
            float fraction = filled / 3.0F;
            boolean stepsChanged = composer.changed(3);
            Object rememberedProgress = composer.rememberedValue();
            ComposerConstants empty = ComposeConstants.EMPTY;
            // The step count is the constant 3, so in practice this animatable is created only on
            // the first pass and then reused.
            if (stepsChanged || rememberedProgress == empty) {
                rememberedProgress = ViewTracker.create(0.0F);
                composer.updateRememberedValue(rememberedProgress);
            }
            AnimatableValue progress = (AnimatableValue) rememberedProgress;
            boolean stepsChanged2 = composer.changed(3);
            Object rememberedShown = composer.rememberedValue();
            if (stepsChanged2 || rememberedShown == empty) {
                rememberedShown = States.mutableStateOf(0.0F);
                composer.updateRememberedValue(rememberedShown);
            }
            MutableValue shownProgress = (MutableValue) rememberedShown;
            Float fractionKey = fraction;
            Boolean highlightedKey = highlighted;
            Integer stepsKey = 3;
            // The animation block is rebuilt when the theme, target fraction or either holder
            // changes. It receives the fraction to animate progress toward.
            boolean blockInvalid = composer.changed(isDark) | composer.changedInstance(progress) | composer.changed(fraction)
                    | composer.changed(shownProgress);
            Object rememberedBlock = composer.rememberedValue();
            if (blockInvalid || rememberedBlock == empty) {
                rememberedBlock = new ProgressStep2(isDark, progress, fraction, shownProgress, null);
                composer.updateRememberedValue(rememberedBlock);
            }
            BinaryCallback block = (BinaryCallback) rememberedBlock;
            CoroutineContext context = composer.applyCoroutineContext;
            // The launcher restarts whenever fraction, highlighted or the step count changes. This
            // is the effect that replays the fill animation.
            boolean keysChanged = composer.changed(fractionKey) | composer.changed(highlightedKey) | composer.changed(stepsKey);
            Object rememberedLauncher = composer.rememberedValue();
            if (keysChanged || rememberedLauncher == empty) {
                rememberedLauncher = new EffectLauncher(context, block);
                composer.updateRememberedValue(rememberedLauncher);
            }
            EffectLauncher launcher = (EffectLauncher) rememberedLauncher;
            ComposeModifier barModifier = SizeModifiers.height(modifier.then(SizeModifiers.FILL_MAX_WIDTH), height);
            // 2048 is the changed value of highlighted's slot. The draw callback is rebuilt when
            // highlighted, colours, filled or the progress holder change.
            boolean drawInvalid = (dirty2 & 0x1c00) == 2048 | (composer.changed(3) | composer.changed(trackColor)
                    | composer.changedInstance(progress)) | composer.changed(filled) | composer.changed(markerColor)
                    | composer.changed(activeColor);
            Object rememberedDraw = composer.rememberedValue();
            if (drawInvalid || rememberedDraw == empty) {
                ProgressStep draw = new ProgressStep(3, trackColor, progress, highlighted, filled, markerColor, activeColor);
                composer.updateRememberedValue(draw);
                rememberedDraw = draw;
            }
            // Height is applied after fill-max-width, so the bar always spans its parent at the
            // chosen thickness.
            ProgressBars.drawProgress(barModifier, (ConfigAction) rememberedDraw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new FrameInvoker(stepsFilled, modifier, highlighted, height, activeColor, trackColor, markerColor, changed);
        }
    }

    /**
     * Shows a rounded status chip whose colours, icon and text come from the expiry state and the
     * optional day count. Ordinals 0, 1 and 2 are the safe, warning and expired styles.
     */
    public static final void showExpiryStatus(ExpiryState expiryState, Long daysLeft, ComposeModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(148104235);
        // The state is compared by ordinal, not by identity. 0x180 always marks the modifier slot
        // static, because the body never reads the modifier argument.
        int dirty = changed | (composer.changed(expiryState.ordinal()) ? 4 : 2) | (composer.changed(daysLeft) ? 32 : 16) | 0x180;
        ComposeModifier resultModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int ordinal = expiryState.ordinal();
            TripleValue style;
            // Each branch creates new colour wrappers and an icon, so style is rebuilt on every
            // executed pass.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorHandler.handleUnknown();
                        return;
                    }
                    HashSeeds startColor = new HashSeeds(ColorTokens.DANGER_START);
                    HashSeeds endColor = new HashSeeds(ColorTokens.DANGER_END);
                    StyleKey icon = ExpiredStyles.create();
                    style = new TripleValue(startColor, endColor, icon);
                } else {
                    HashSeeds startColor = new HashSeeds(ColorTokens.WARNING_START);
                    HashSeeds endColor = new HashSeeds(ColorTokens.WARNING_END);
                    StyleKey icon = ExpiringStyles.create();
                    style = new TripleValue(startColor, endColor, icon);
                }
            } else {
                HashSeeds startColor = new HashSeeds(ColorTokens.SAFE_START);
                HashSeeds endColor = new HashSeeds(ColorTokens.SAFE_END);
                StyleKey icon = SafeStyles.create();
                style = new TripleValue(startColor, endColor, icon);
            }
            long backgroundColor = ((HashSeeds) style.first).value;
            long contentColor = ((HashSeeds) style.second).value;
            StyleKey statusIcon = (StyleKey) style.third;
            String text;
            // With a day count: negative counts use the expired format, zero uses today, 1 to 3
            // use the urgent format, 4 to 30 use the days-left format and anything above 30 uses
            // the safe text.
            if (daysLeft != null) {
                composer.startReplaceGroup(1242427658);
                if (daysLeft < 0L) {
                    composer.startReplaceGroup(594268708);
                    // The count is negated, so a batch 4 days past expiry passes 4 to the format.
                    text = StringResources.formatString(R.string.comp_expired_days_fmt, new Object[]{-daysLeft}, composer);
                    composer.end(false);
                } else if (daysLeft.longValue() == 0L) {
                    text = HttpStatusMapper.resolveString(composer, 594271510, R.string.comp_expires_today, composer, false);
                } else if (daysLeft <= 3L) {
                    composer.startReplaceGroup(594273864);
                    text = StringResources.formatString(R.string.comp_expire_in_days_urgent, new Object[]{daysLeft}, composer);
                    composer.end(false);
                } else if (daysLeft <= 30L) {
                    composer.startReplaceGroup(594276800);
                    text = StringResources.formatString(R.string.comp_days_left_fmt, new Object[]{daysLeft}, composer);
                    composer.end(false);
                } else {
                    text = HttpStatusMapper.resolveString(composer, 594279156, R.string.comp_status_safe, composer, false);
                }
                composer.end(false);
            } else {
                // Without a day count the text depends only on the state. This is the case for a
                // missing or unparsable expiry date.
                composer.startReplaceGroup(1242854218);
                int stateOrdinal = expiryState.ordinal();
                if (stateOrdinal != 0) {
                    int groupKey;
                    int stringId;
                    if (stateOrdinal != 1) {
                        if (stateOrdinal != 2) {
                            composer.startReplaceGroup(594281400);
                            composer.end(false);
                            ErrorHandler.handleUnknown();
                            return;
                        }
                        groupKey = 594288152;
                        stringId = R.string.common_label_expired;
                    } else {
                        groupKey = 594285496;
                        stringId = R.string.comp_status_expiring;
                    }
                    text = HttpStatusMapper.resolveString(composer, groupKey, stringId, composer, false);
                } else {
                    text = HttpStatusMapper.resolveString(composer, 594282772, R.string.comp_status_safe, composer, false);
                }
                composer.end(false);
            }
            CornerShape shape = CornerShapes.roundedCorners(8.0F);
            ContentLambda content = ComposableLambdaFactory.composableLambda(801052464, new StatusText(statusIcon, contentColor, text, (byte) 0),
                    composer);
            // The chip is always drawn with ModifierNone, and the update object receives that
            // value.
            resultModifier = EmptyModifier.INSTANCE;
            SurfaceBox.surface(resultModifier, shape, backgroundColor, 0L, 0.0F, 0.0F, content, composer, 12582918, 120);
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new UiContentLambda(expiryState, daysLeft, resultModifier, changed, (byte) 5);
        }
    }

    /**
     * Wraps content in a row that can be swiped left to reveal a delete background and icon. The
     * drag-stop and collapse handling passes through onDelete and a remembered dismiss action.
     */
    public static final void showSwipeItem(ActionFunction onDelete, ComposeModifier modifier, boolean swipeEnabled, boolean collapsed,
            ContentLambda content, Composer composer, int changed) {
        onDelete.getClass();
        composer.startRestartGroup(-955490544);
        int dirty = changed | (composer.changedInstance(onDelete) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(swipeEnabled) ? 256 : 128) | (composer.changed(collapsed) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean isDark = ThemeChecks.isDarkTheme(composer);
            // The coroutine scope and all animatables are created once and survive recomposition.
            // Every callback below captures these same instances.
            Object rememberedScope = composer.rememberedValue();
            ComposerConstants empty = ComposeConstants.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = EffectHandlers.createCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // offsetX starts at 0. The scale, shift and alpha animatables start at 1, 0 and 1,
            // which is the resting, fully shown layer.
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = ViewTracker.create(0.0F);
                composer.updateRememberedValue(rememberedOffset);
            }
            AnimatableValue offsetX = (AnimatableValue) rememberedOffset;
            Object rememberedScale = composer.rememberedValue();
            if (rememberedScale == empty) {
                rememberedScale = ViewTracker.create(1.0F);
                composer.updateRememberedValue(rememberedScale);
            }
            AnimatableValue layerScale = (AnimatableValue) rememberedScale;
            Object rememberedShift = composer.rememberedValue();
            if (rememberedShift == empty) {
                rememberedShift = ViewTracker.create(0.0F);
                composer.updateRememberedValue(rememberedShift);
            }
            AnimatableValue layerShift = (AnimatableValue) rememberedShift;
            Object rememberedAlpha = composer.rememberedValue();
            if (rememberedAlpha == empty) {
                rememberedAlpha = ViewTracker.create(1.0F);
                composer.updateRememberedValue(rememberedAlpha);
            }
            AnimatableValue layerAlpha = (AnimatableValue) rememberedAlpha;
            // itemWidth starts at 0, so until it is set, reveal width and threshold are 0 and no
            // delete background shows.
            Object rememberedWidth = composer.rememberedValue();
            if (rememberedWidth == empty) {
                rememberedWidth = States.mutableStateOf(0);
                composer.updateRememberedValue(rememberedWidth);
            }
            MutableValue itemWidth = (MutableValue) rememberedWidth;
            Object rememberedRemoving = composer.rememberedValue();
            if (rememberedRemoving == empty) {
                rememberedRemoving = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedRemoving);
            }
            MutableValue removing = (MutableValue) rememberedRemoving;
            // how far the item may be pulled open, and the drag distance that deletes it
            float revealWidth = ((Number) itemWidth.getValue()).intValue() * 0.35F;
            float dismissThreshold = -((Number) itemWidth.getValue()).intValue() * 1.15F;
            // The dismiss action is rebuilt only when one of the captured scope or animatable
            // instances changes. In practice that means it is built once.
            boolean dismissInvalid = composer.changedInstance(scope) | composer.changedInstance(layerAlpha) | composer.changedInstance(layerScale)
                    | composer.changedInstance(layerShift) | composer.changedInstance(offsetX);
            Object rememberedDismiss = composer.rememberedValue();
            Object dismissAction;
            if (!dismissInvalid && rememberedDismiss != empty) {
                dismissAction = rememberedDismiss;
            } else {
                dismissAction = new MultiTaskRunnable(scope, layerAlpha, layerScale, layerShift, offsetX, removing, (byte) 0);
                composer.updateRememberedValue(dismissAction);
            }
            ActionFunction dismiss = (ActionFunction) dismissAction;
            Boolean collapsedKey = collapsed;
            // 2048 is the changed value of collapsed's slot. A new collapsed value restarts the
            // effect, which receives the dismiss action and the removing flag.
            boolean collapseInvalid = (dirty & 0x1c00) == 2048 | composer.changed(dismiss);
            Object rememberedCollapse = composer.rememberedValue();
            if (collapseInvalid || rememberedCollapse == empty) {
                rememberedCollapse = new ValueObserver(collapsed, dismiss, removing, null);
                composer.updateRememberedValue(rememberedCollapse);
            }
            EffectHandlers.launchedEffect((BinaryCallback) rememberedCollapse, composer, collapsedKey);
            boolean dragInvalid = composer.changedInstance(scope) | composer.changedInstance(offsetX);
            Object rememberedDrag = composer.rememberedValue();
            if (dragInvalid || rememberedDrag == empty) {
                rememberedDrag = new BatchDelete(scope, removing, offsetX, (byte) 4);
                composer.updateRememberedValue(rememberedDrag);
            }
            ConfigAction onDrag = (ConfigAction) rememberedDrag;
            GestureConfig orientation = GestureDefaults.DEFAULT;
            // onDrag is wrapped on every pass. The drag state is created only once, so it reads
            // the callback through latestOnDrag instead of holding a stale one.
            MutableValue latestOnDrag = States.rememberUpdatedState(onDrag, composer);
            Object rememberedDragState = composer.rememberedValue();
            if (rememberedDragState == empty) {
                StateReader reader = new StateReader(latestOnDrag, (byte) 11);
                CachedCallback created = new CachedCallback(reader);
                composer.updateRememberedValue(created);
                rememberedDragState = created;
            }
            CachedCallback dragState = (CachedCallback) rememberedDragState;
            float revealProgress;
            // The reveal fraction is the leftward drag as a share of the reveal width. For
            // example, an offset of -70 with width 140 gives 0.5, and a rightward drag clamps to
            // 0.
            if (revealWidth > 0.0F) {
                revealProgress = MathUtils.clamp(-((Number) offsetX.currentValue()).floatValue() / revealWidth, 0.0F, 1.0F);
            } else {
                revealProgress = 0.0F;
            }
            ComposeModifier fillWidth = modifier.then(SizeModifiers.FILL_MAX_WIDTH);
            Object rememberedSize = composer.rememberedValue();
            if (rememberedSize == empty) {
                rememberedSize = new StateReader(itemWidth, (byte) 9);
                composer.updateRememberedValue(rememberedSize);
            }
            // The remembered StateReader around itemWidth is passed into the first modifier on the
            // row. It is created once and is independent of arguments.
            ComposeModifier measured = ClickModifiers.clickable(fillWidth, (ConfigAction) rememberedSize);
            EmptyModifier none = EmptyModifier.INSTANCE;
            ComposeModifier dragModifier;
            // Dragging is attached only when swipeEnabled is true. Otherwise the drag modifier is
            // EmptyModifier and the row cannot be swiped.
            if (swipeEnabled) {
                composer.startReplaceGroup(2026235804);
                // (dirty & 0xe) == 4 means onDelete changed. The drag-stop handler is rebuilt
                // then, or when reveal width, threshold, theme or any animatable changes.
                boolean stopInvalid = (dirty & 0xe) == 4 | (composer.changedInstance(scope) | composer.changedInstance(offsetX)
                        | composer.changed(revealWidth)) | composer.changed(isDark) | composer.changedInstance(layerAlpha)
                        | composer.changed(dismissThreshold) | composer.changedInstance(layerScale) | composer.changedInstance(layerShift);
                Object rememberedStop = composer.rememberedValue();
                if (stopInvalid || rememberedStop == empty) {
                    rememberedStop = new SwipeContent(scope, removing, offsetX, revealWidth, onDelete, isDark, layerAlpha, itemWidth,
                            dismissThreshold, layerScale, layerShift, null);
                    composer.updateRememberedValue(rememberedStop);
                }
                ComposeLambda onDragStopped = (ComposeLambda) rememberedStop;
                GestureConfig gestureOrientation = GestureDefaults.DEFAULT;
                dragModifier = new DragGestureModifier(dragState, gestureOrientation, onDragStopped);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2028048002);
                composer.end(false);
                dragModifier = none;
            }
            ComposeModifier outerModifier = measured.then(dragModifier);
            BoxAlignment topStart = Cache.TOP_START;
            // The outer box stacks the delete background and the content at top-start. Both
            // children share the policy setters and factory taken here.
            pr4 outerPolicy = u40.c(topStart, false);
            int outerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap outerLocals = composer.currentCompositionLocalMap();
            ComposeModifier outerMaterialized = ComposeUtils.composeSingle(composer, outerModifier);
            ConstantsHolder.defaultValue.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocals, composer, outerLocals);
            Integer outerHashValue = outerHash;
            NodeSetter setHash = NodeSetters.SET_COMPOSITE_HASH;
            NodeUpdater.set(setHash, composer, outerHashValue);
            NodeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, outerMaterialized);
            // delete background revealed behind the item while it is swiped
            ComposeModifier clipped = Clips.clip(new BoxChildModifier(Cache.CENTER, true), CornerShapes.roundedCorners(14.0F));
            LocalKey colorsKey = LocalConfigKey.INSTANCE;
            // The red background fades in with the swipe. Its alpha is 0.9 times the reveal
            // fraction, so a half reveal gives 0.45.
            ComposeModifier backgroundModifier = Background.tinted(clipped,
                    HashSeeds.withAlpha(revealProgress * 0.9F, ((ConfigValue) composer.consume(colorsKey)).alert), Shapes.RECTANGLE);
            pr4 backgroundPolicy = u40.c(Cache.CENTER_END, false);
            int backgroundHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap backgroundLocals = composer.currentCompositionLocalMap();
            ComposeModifier backgroundMaterialized = ComposeUtils.composeSingle(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, backgroundPolicy);
            NodeUpdater.set(setLocals, composer, backgroundLocals);
            NodeHelpers.updateCompositeHash(backgroundHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, backgroundMaterialized);
            // The icon node is composed only past 2 percent reveal, so a tiny accidental drag
            // shows no icon.
            if (revealProgress > 0.02F) {
                composer.startReplaceGroup(518639705);
                ComposeModifier iconArea = SizeModifiers.size(RenderFactory.padding(none, 0.0F, 0.0F, 24.0F, 0.0F, 11), 40.0F);
                // The icon scale runs from 0.3 at no reveal up to 1 at full reveal. For example, a
                // half reveal gives 0.65.
                float iconScale = MathUtils.clamp(0.7F * revealProgress + 0.3F, 0.0F, 1.0F);
                ComposeModifier scaledIconArea = ScaleModifiers.scale(iconArea, iconScale, iconScale);
                pr4 iconPolicy = u40.c(Cache.CENTER, false);
                int iconHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap iconLocals = composer.currentCompositionLocalMap();
                ComposeModifier iconMaterialized = ComposeUtils.composeSingle(composer, scaledIconArea);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, iconPolicy);
                NodeUpdater.set(setLocals, composer, iconLocals);
                NodeHelpers.updateCompositeHash(iconHash, composer, setHash, composer);
                NodeUpdater.set(setModifier, composer, iconMaterialized);
                StyleKey deleteIcon = DeleteIcon.create();
                String description = StringResources.getString(R.string.misc_delete, composer);
                long iconTint = ((ConfigValue) composer.consume(colorsKey)).divider;
                IconKt.Icon(deleteIcon, description, SizeModifiers.size(none, 22.0F), iconTint, composer, 384, 0);
                // end(true) closes the icon node and end(false) closes its replace group. This
                // order must match how they were opened.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(519259550);
                composer.end(false);
            }
            // Closes the background node, so the content box below becomes a sibling drawn above
            // it.
            composer.end(true);
            // The graphics layer callback reads all four animatables, so drag, scale, shift and
            // fade show on the content without recomposing it.
            boolean layerInvalid = composer.changedInstance(offsetX) | composer.changedInstance(layerScale) | composer.changedInstance(layerShift)
                    | composer.changedInstance(layerAlpha);
            Object rememberedLayer = composer.rememberedValue();
            if (layerInvalid || rememberedLayer == empty) {
                OffsetTransform transform = new OffsetTransform(offsetX, layerScale, layerShift, layerAlpha, (byte) 1);
                composer.updateRememberedValue(transform);
                rememberedLayer = transform;
            }
            ComposeModifier layerModifier = LayerModifiers.graphicsLayer(none, (ConfigAction) rememberedLayer);
            pr4 contentPolicy = u40.c(topStart, false);
            int contentHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocals = composer.currentCompositionLocalMap();
            ComposeModifier contentMaterialized = ComposeUtils.composeSingle(composer, layerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, contentPolicy);
            NodeUpdater.set(setLocals, composer, contentLocals);
            NodeHelpers.updateCompositeHash(contentHash, composer, setHash, composer);
            NodeUpdater.set(setModifier, composer, contentMaterialized);
            // The caller's content is invoked inside the layered box, so it moves with the swipe.
            content.invoke(composer, 6);
            composer.end(true);
            // The first end(true) closes the content node and the second closes the outer box
            // node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            // The update keeps the content lambda and both flags, so a rerun rebuilds the same
            // swipe row.
            scope.callback = new SwipeItemUpdate(onDelete, modifier, swipeEnabled, collapsed, content, changed);
        }
    }
}
