package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.text.input.PasswordVisualTransformation;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseCloud;

import java.util.Map;
import kotlin.Unit;

/**
 * Holds only static members, so callers use its composables and helpers without creating an
 * instance.
 */
public abstract class TeamDialogsKt {

    /**
     * Lazily filled cache for the scanner icon. It is null until getQrCodeScannerIcon first builds
     * the icon, and that method returns the cached value on every later call.
     */
    public static StyleKey qrCodeScannerIcon;

    /**
     * Renders the admin login column: a note, a team-name field, a masked field bound to the user
     * state, optionally a second-factor code field with a backup-mode toggle, an error line and
     * the submit button. Field text stays in state owned by this composable. The caller sees it
     * only when the button fires the remembered ParamLambda, which receives onSubmit,
     * showMfaFields and the three text states.
     */
    public static final void adminLoginContent(boolean isLoading, String errorText, boolean showMfaFields, ComposeLambda onSubmit, UiComposer composer, int changed) {
        composer.startRestartGroup(-1088115450);
        // Each argument owns a three-bit slot starting at bit 1: isLoading 2/4, errorText 16/32,
        // showMfaFields 128/256, onSubmit 1024/2048, where the higher value means the composer
        // reported a change. Bit 0 and any caller-supplied bits arrive through changed. Example:
        // if only errorText changed, dirty is 2|32|128|1024 = 1186.
        int dirty = changed | (composer.changedBoolean(isLoading) ? 4 : 2) | (composer.changedObject(errorText) ? 32 : 16) | (composer.changedBoolean(showMfaFields) ? 256 : 128) | (composer.changedInstance(onSubmit) ? 2048 : 1024);
        // Mask 1171 keeps bit 0 and the low bit of every slot. The result equals 1170
        // (2+16+128+1024) only when every slot reads unchanged, so any other value makes the
        // second argument true. When the body does not run, skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Remembered slots are read back by position, in call order, so the state slots and
            // lambda slots below must be requested in the same order on every pass. The empty
            // sentinel appears only the first time a slot is reached, and the initial value is
            // created and stored only then.
            Object teamNameState = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.empty;
            if (teamNameState == empty) {
                teamNameState = States.mutableStateOf("");
                composer.updateRememberedValue(teamNameState);
            }
            MutableValue teamName$delegate = (MutableValue) teamNameState;
            Object userState = composer.rememberedValue();
            if (userState == empty) {
                userState = States.mutableStateOf("");
                composer.updateRememberedValue(userState);
            }
            MutableValue user$delegate = (MutableValue) userState;
            Object passwordState = composer.rememberedValue();
            if (passwordState == empty) {
                passwordState = States.mutableStateOf("");
                composer.updateRememberedValue(passwordState);
            }
            MutableValue password$delegate = (MutableValue) passwordState;
            // Backup mode starts false. It selects the second-factor hint, the keyboard spec and
            // the toggle label below, and it survives recomposition because it has its own
            // remembered slot.
            Object backupState = composer.rememberedValue();
            if (backupState == empty) {
                backupState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(backupState);
            }
            MutableValue backupMode$delegate = (MutableValue) backupState;
            // The column policy uses 8-unit vertical spacing and centred horizontal alignment. The
            // column node is created on first insertion or reused on later passes, and its policy,
            // locals, key hash and modifier are written before any child is emitted. The
            // endGroup(true) at the end of the body pairs with this startReusableNode.
            Object columnPolicy = ColumnPolicies.measurePolicy(new Spacing(8.0f, null), Alignments.centerHorizontally, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalValues();
            ModifierCompanion companion = ModifierCompanion.instance;
            ComposeModifier materialized = ComposeUtils.materialize(composer, companion);
            ConstantsHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.measurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.locals, composer, localValues);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(NodeSetters.keyHash, composer, boxedKeyHash);
            // Runs between setting the key hash and setting the modifier, the same order every
            // node in this file uses.
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.modifier, composer, materialized);
            // The note uses the theme's bodyStyle and noteColor. The textStyles and colors locals
            // are kept because the hint and error lines below consume them again.
            String note = StringResources.string(R.string.comp_admin_login_note, composer);
            SettingsStore textStyles = ThemeLocals.textStyles;
            TextStyleSpec noteStyle = ((ConfigValue) composer.consume(textStyles)).bodyStyle;
            SettingsStore colors = LocalConfigKey.colors;
            TextComposables.text(note, null, ((ThemeValues) composer.consume(colors)).noteColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
            String teamName = (String) teamName$delegate.getValue();
            // The change handler is remembered once and never rebuilt. It holds only the team-name
            // state object, which is itself stable across passes, so building a new handler would
            // only force the field to recompose.
            Object onTeamNameChange = composer.rememberedValue();
            if (onTeamNameChange == empty) {
                onTeamNameChange = new StateSetter(teamName$delegate, (byte) 2);
                composer.updateRememberedValue(onTeamNameChange);
            }
            CacheUiComponents.textField(teamName, (ConfigAction) onTeamNameChange, StringResources.string(R.string.dialog_hint_team_name, composer), null, StringResources.string(R.string.comp_admin_login_team_ph, composer), null, null, false, false, null, composer, 48, 1000);
            String user = (String) user$delegate.getValue();
            // The user text is drawn through a PasswordVisualTransformation in a full-width outlined field
            // with 12-unit rounded corners. Its label is
            // TransitionDefaults.adminLoginPasswordLabel.
            PasswordVisualTransformation mask = new PasswordVisualTransformation();
            CornerShape fieldShape = CornerShapes.roundedCorners(12.0f);
            FillModifier fillWidth = SizeModifiers.fillWidth;
            Object onUserChange = composer.rememberedValue();
            if (onUserChange == empty) {
                onUserChange = new StateSetter(user$delegate, (byte) 3);
                composer.updateRememberedValue(onUserChange);
            }
            TextFieldComposables.outlined(user, (ConfigAction) onUserChange, fillWidth, false, false, null, TransitionDefaults.adminLoginPasswordLabel, null, null, null, null, false, mask, null, null, true, 0, 0, fieldShape, null, composer, 1573296, 12582912, 6143928);
            // The second-factor block is emitted only on request. Each branch opens a replace
            // group with its own key, so changing showMfaFields swaps the whole block instead of
            // pairing its remembered slots with the wrong calls.
            if (showMfaFields) {
                composer.startReplaceGroup(927873171);
                // The hint follows backup mode: team_admin_mfa_hint_backup when the mode is on,
                // team_admin_mfa_hint otherwise.
                String mfaHint = StringResources.string(((Boolean) backupMode$delegate.getValue()).booleanValue() ? R.string.team_admin_mfa_hint_backup : R.string.team_admin_mfa_hint, composer);
                TextStyleSpec mfaHintStyle = ((ConfigValue) composer.consume(textStyles)).bodyStyle;
                TextComposables.text(mfaHint, null, ((ThemeValues) composer.consume(colors)).noteColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, mfaHintStyle, composer, 0, 0, 131066);
                String password = (String) password$delegate.getValue();
                // The keyboard spec's first value is 1 in backup mode and 3 otherwise, so the
                // field's keyboard changes with the mode. The same password state holds the entry
                // in both modes.
                KeyboardSpec keyboard = new KeyboardSpec(((Boolean) backupMode$delegate.getValue()).booleanValue() ? 1 : 3, 123);
                CornerShape codeShape = CornerShapes.roundedCorners(12.0f);
                Object onPasswordChange = composer.rememberedValue();
                if (onPasswordChange == empty) {
                    onPasswordChange = new StateSetter(password$delegate, (byte) 4);
                    composer.updateRememberedValue(onPasswordChange);
                }
                // The label lambda captures backup mode so its text can follow the mode. The fixed
                // key passed to ComposableLambdaFactory keeps the same lambda identity across
                // passes.
                TextFieldComposables.outlined(password, (ConfigAction) onPasswordChange, fillWidth, false, false, null, ComposableLambdaFactory.create(199069041, new ActionFunction2(backupMode$delegate, (byte) 10), composer), null, null, null, null, false, null, keyboard, null, true, 0, 0, codeShape, null, composer, 1573296, 12582912, 6127544);
                Object toggleBackupMode = composer.rememberedValue();
                if (toggleBackupMode == empty) {
                    // The toggle handler captures both the backup flag and the code entry. Both
                    // are stable remembered objects, so this handler is stored once and never
                    // rebuilt.
                    toggleBackupMode = new ActionLambda2(backupMode$delegate, password$delegate, (byte) 7);
                    composer.updateRememberedValue(toggleBackupMode);
                }
                // The button label is built by BackupToggleText from backup mode. When the mode
                // flips, the label can redraw without a new click handler.
                ComposeComponents.textButton((ActionFunction) toggleBackupMode, null, false, null, null, null, ComposableLambdaFactory.create(479540692, new BackupToggleText(backupMode$delegate, (byte) 6), composer), composer, 805306374, 510);
                composer.endGroup(false);
            } else {
                // An empty group with a different key keeps the slot table's shape for the hidden
                // branch, so the error line that follows always lines up with its own slots.
                composer.startReplaceGroup(929275270);
                composer.endGroup(false);
            }
            if (errorText != null) {
                composer.startReplaceGroup(929314919);
                // (dirty >> 3) & 14 moves errorText's slot from bits 4–6 down to the text call's
                // first slot. A changed errorText sets 32, and 32 >> 3 = 4.
                TextComposables.text(errorText, null, ((ThemeValues) composer.consume(colors)).errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ConfigValue) composer.consume(textStyles)).labelStyle, composer, (dirty >> 3) & 14, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(929436966);
                composer.endGroup(false);
            }
            Spacing.spacer(composer, SizeModifiers.height(companion, 4.0f));
            // Submit is enabled only when not loading and both the team name and the user entry
            // are non-blank. When the second-factor fields are shown, the code must be non-blank
            // too. Example: team "A", user "b", code "" gives enabled when showMfaFields is false
            // and disabled when it is true.
            boolean enabled = !isLoading && !StringUtils.isBlank((String) teamName$delegate.getValue()) && !StringUtils.isBlank((String) user$delegate.getValue())
                    && (!showMfaFields || !StringUtils.isBlank((String) password$delegate.getValue()));
            CornerShape shape = CornerShapes.roundedCorners(10.0f);
            ComposeModifier modifier = SizeModifiers.height(fillWidth, 46.0f);
            // invalid is 1 when showMfaFields's slot reads changed (mask 896, value 256) or
            // onSubmit's slot reads changed (mask 7168, value 2048). These are the two plain
            // values captured by ParamLambda; the states it captures never change identity.
            int invalid = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
            Object onLogin = composer.rememberedValue();
            // A new ParamLambda is stored when the slot is empty or a captured argument changed.
            // Keeping the old one would call a stale onSubmit or use an outdated showMfaFields.
            if (invalid != 0 || onLogin == empty) {
                ParamLambda paramLambda = new ParamLambda(onSubmit, showMfaFields, teamName$delegate, user$delegate, password$delegate);
                composer.updateRememberedValue(paramLambda);
                onLogin = paramLambda;
            }
            // The button is 46 units tall, full width, with 10-unit rounded corners. Its content
            // is built from isLoading, and enabled already turns it off while loading.
            ComposeComponents.button((ActionFunction) onLogin, modifier, enabled, shape, null, null, null, null, ComposableLambdaFactory.create(-601664404, new ComposableFunction2(isLoading, (byte) 0), composer), composer, 805306416, 496);
            // Closes the column node opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the composer can rerun this function. The
        // block receives the original arguments and changed, not dirty, so a rerun recomputes its
        // own change bits.
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeBuilderLambda(isLoading, errorText, showMfaFields, onSubmit, changed);
        }
    }

    /**
     * Renders the team-creation form: a note, a team-name field, a masked field bound to the user
     * state, a display-name field, a second masked field bound to the password state, an error
     * line and the create button. All four text states are handed to onCreate through a remembered
     * ScopeSetter when the button is clicked.
     */
    public static final void createTeamContent(boolean isLoading, String errorText, ComposableFunction onCreate, UiComposer composer, int changed) {
        composer.startRestartGroup(-345461652);
        // Three slots: isLoading 2/4, errorText 16/32, onCreate 128/256. Mask 147 keeps bit 0 and
        // their low bits, and the result matches 146 (2+16+128) only when all three read
        // unchanged.
        int dirty = changed | (composer.changedBoolean(isLoading) ? 4 : 2) | (composer.changedObject(errorText) ? 32 : 16) | (composer.changedInstance(onCreate) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object teamNameState = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.empty;
            if (teamNameState == empty) {
                teamNameState = States.mutableStateOf("");
                composer.updateRememberedValue(teamNameState);
            }
            MutableValue teamName$delegate = (MutableValue) teamNameState;
            Object userState = composer.rememberedValue();
            if (userState == empty) {
                userState = States.mutableStateOf("");
                composer.updateRememberedValue(userState);
            }
            MutableValue user$delegate = (MutableValue) userState;
            Object myNameState = composer.rememberedValue();
            if (myNameState == empty) {
                // The display name starts with a fixed non-empty default, and enabled below never
                // checks it, so the form can be submitted without editing that field.
                myNameState = States.mutableStateOf("管理员");
                composer.updateRememberedValue(myNameState);
            }
            MutableValue myName$delegate = (MutableValue) myNameState;
            Object passwordState = composer.rememberedValue();
            if (passwordState == empty) {
                passwordState = States.mutableStateOf("");
                composer.updateRememberedValue(passwordState);
            }
            MutableValue password$delegate = (MutableValue) passwordState;
            Object columnPolicy = ColumnPolicies.measurePolicy(new Spacing(8.0f, null), Alignments.centerHorizontally, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalValues();
            ModifierCompanion companion = ModifierCompanion.instance;
            ComposeModifier materialized = ComposeUtils.materialize(composer, companion);
            ConstantsHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.measurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.locals, composer, localValues);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(NodeSetters.keyHash, composer, boxedKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.modifier, composer, materialized);
            String note = StringResources.string(R.string.comp_create_team_note, composer);
            SettingsStore textStyles = ThemeLocals.textStyles;
            TextStyleSpec noteStyle = ((ConfigValue) composer.consume(textStyles)).bodyStyle;
            SettingsStore colors = LocalConfigKey.colors;
            TextComposables.text(note, null, ((ThemeValues) composer.consume(colors)).noteColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
            String teamName = (String) teamName$delegate.getValue();
            Object onTeamNameChange = composer.rememberedValue();
            if (onTeamNameChange == empty) {
                onTeamNameChange = new StateSetter(teamName$delegate, (byte) 8);
                composer.updateRememberedValue(onTeamNameChange);
            }
            CacheUiComponents.textField(teamName, (ConfigAction) onTeamNameChange, StringResources.string(R.string.dialog_hint_team_name, composer), null, StringResources.string(R.string.comp_create_team_name_ph, composer), null, null, false, false, null, composer, 48, 1000);
            String user = (String) user$delegate.getValue();
            PasswordVisualTransformation mask = new PasswordVisualTransformation();
            CornerShape fieldShape = CornerShapes.roundedCorners(12.0f);
            FillModifier fillWidth = SizeModifiers.fillWidth;
            Object onUserChange = composer.rememberedValue();
            if (onUserChange == empty) {
                onUserChange = new StateSetter(user$delegate, (byte) 9);
                composer.updateRememberedValue(onUserChange);
            }
            // This masked field is bound to the user state and labelled by
            // TransitionDefaults.createTeamPasswordLabel. The password field below uses its own
            // mask and createTeamAdminPasswordLabel.
            TextFieldComposables.outlined(user, (ConfigAction) onUserChange, fillWidth, false, false, null, TransitionDefaults.createTeamPasswordLabel, null, null, null, null, false, mask, null, null, true, 0, 0, fieldShape, null, composer, 1573296, 12582912, 6143928);
            String myName = (String) myName$delegate.getValue();
            Object onMyNameChange = composer.rememberedValue();
            if (onMyNameChange == empty) {
                onMyNameChange = new StateSetter(myName$delegate, (byte) 10);
                composer.updateRememberedValue(onMyNameChange);
            }
            CacheUiComponents.textField(myName, (ConfigAction) onMyNameChange, StringResources.string(R.string.comp_my_name, composer), null, StringResources.string(R.string.comp_name_ph_ops, composer), null, null, false, false, null, composer, 48, 1000);
            String password = (String) password$delegate.getValue();
            PasswordVisualTransformation passwordMask = new PasswordVisualTransformation();
            CornerShape passwordShape = CornerShapes.roundedCorners(12.0f);
            Object onPasswordChange = composer.rememberedValue();
            if (onPasswordChange == empty) {
                onPasswordChange = new StateSetter(password$delegate, (byte) 11);
                composer.updateRememberedValue(onPasswordChange);
            }
            TextFieldComposables.outlined(password, (ConfigAction) onPasswordChange, fillWidth, false, false, null, TransitionDefaults.createTeamAdminPasswordLabel, null, null, null, null, false, passwordMask, null, null, true, 0, 0, passwordShape, null, composer, 1573296, 12582912, 6143928);
            // The error line uses the theme's errorColor and labelStyle. (dirty >> 3) & 14 passes
            // errorText's change slot through as the text's first slot.
            if (errorText != null) {
                composer.startReplaceGroup(-1705849983);
                long errorColor = ((ThemeValues) composer.consume(colors)).errorColor;
                TextStyleSpec errorStyle = ((ConfigValue) composer.consume(textStyles)).labelStyle;
                TextComposables.text(errorText, null, errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, errorStyle, composer, (dirty >> 3) & 14, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1705727936);
                composer.endGroup(false);
            }
            Spacing.spacer(composer, SizeModifiers.height(companion, 4.0f));
            // Create is enabled only when not loading and the team name, user entry and password
            // are all non-blank; the display name is not checked. Example: team "A", user "b",
            // password " " stays disabled because a space-only entry counts as blank.
            boolean enabled = !isLoading && !StringUtils.isBlank((String) teamName$delegate.getValue()) && !StringUtils.isBlank((String) user$delegate.getValue()) && !StringUtils.isBlank((String) password$delegate.getValue());
            CornerShape shape = CornerShapes.roundedCorners(10.0f);
            ComposeModifier modifier = SizeModifiers.height(fillWidth, 46.0f);
            // Only onCreate's slot (mask 896, changed value 256) invalidates the click handler.
            // The four states it captures are stable remembered objects.
            int invalid = (dirty & 896) == 256 ? 1 : 0;
            Object onCreateClick = composer.rememberedValue();
            if (invalid != 0 || onCreateClick == empty) {
                // The handler holds the state objects rather than their current strings, so text
                // typed after the handler was stored is still visible to it when clicked.
                onCreateClick = new ScopeSetter(onCreate, teamName$delegate, user$delegate, myName$delegate, password$delegate, (byte) 2);
                composer.updateRememberedValue(onCreateClick);
            }
            ComposeComponents.button((ActionFunction) onCreateClick, modifier, enabled, shape, null, null, null, null, ComposableLambdaFactory.create(954210770, new ComposableFunction2(isLoading, (byte) 2), composer), composer, 805306416, 496);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block replays the original arguments and changed, so a rerun recomputes
            // change bits from scratch.
            restartScope.block = new CreateTeamLambda(isLoading, errorText, onCreate, changed);
        }
    }

    /**
     * Draws a full-width card with 12-unit rounded corners and an optional 1-unit border. The body
     * is a ValueComposable that shows label and value using valueColor. content is passed as the
     * card's first argument, the same position actionCard uses for onClick.
     */
    public static final void infoCard(String label, String value, long labelColor, long valueColor, ColorValue borderColor, ActionFunction content, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(400810290);
        // Slots: label 2/4, value 16/32, labelColor 128/256, valueColor 1024/2048. borderColor and
        // content fill the next two slots below.
        int dirty = changed | (composer.changedObject(label) ? 4 : 2) | (composer.changedObject(value) ? 32 : 16) | (composer.changedLong(labelColor) ? 256 : 128) | (composer.changedLong(valueColor) ? 2048 : 1024);
        // Bit 16 of defaults marks borderColor as defaulted. In that case its slot gets 24576
        // (16384|8192) without comparing the argument, and the body replaces the color with null.
        int borderDefault = defaults & 16;
        int dirty2;
        ColorValue borderColor2;
        if (borderDefault != 0) {
            dirty2 = dirty | 24576;
            borderColor2 = borderColor;
        } else {
            borderColor2 = borderColor;
            dirty2 = dirty | (composer.changedObject(borderColor) ? 16384 : 8192);
        }
        // content is compared only when the caller left its slot (bits 16–18, mask 196608) empty;
        // otherwise the caller's bits are kept as given.
        if ((changed & 196608) == 0) {
            dirty2 |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the low bit of all six slots, and 74898 is 2+16+128+1024+8192+65536.
        // A defaulted border contributes 24576, whose 8192 bit matches the mask, so a defaulted
        // border alone never forces the body to run.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 74899) != 74898)) {
            if (borderDefault != 0) {
                borderColor2 = null;
            }
            CornerShape shape = CornerShapes.roundedCorners(12.0f);
            StrokeSpec border;
            // A stroke is built only when a border color is present, using its value at width 1. A
            // null color leaves the card without a border.
            if (borderColor2 != null) {
                border = ColorFilters.stroke(1.0f, borderColor2.value);
            } else {
                border = null;
            }
            // ((dirty2 << 6) & 57344) moves labelColor's slot (mask 896) up to the card's fifth
            // slot, where labelColor is passed. ((dirty2 >> 15) & 14) moves content's slot down to
            // the first: a changed content sets 131072, and 131072 >> 15 = 4. The 48 sets both
            // bits of the second slot, which holds the constant fillWidth modifier.
            SheetBuilder.card(content, SizeModifiers.fillWidth, false, shape, labelColor, 0L, 0.0f, border, null, ComposableLambdaFactory.create(-676968825, new ValueComposable(label, valueColor, value, (byte) 1), composer), composer, ((dirty2 << 6) & 57344) | (((dirty2 >> 15) & 14) | 48), 740);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block receives borderColor2, which is null after defaulting. Because the same
            // defaults bits are replayed, the rerun defaults the border again.
            restartScope.block = new InfoCardLambda(label, value, labelColor, valueColor, borderColor2, content, changed, defaults);
        }
    }

    /**
     * Renders the join form: a row with the invite-code field and a tonal button that runs
     * onCheckCode, a masked field bound to the user state, a display-name field, an error line and
     * the join button. onCheckCode goes straight to the tonal button. The join handler receives
     * content and the three text states.
     */
    public static final void memberInviteContent(boolean isLoading, String errorText, ActionFunction onCheckCode, ComposeLambda content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1946492343);
        // Slots: isLoading 2/4, errorText 16/32, onCheckCode 128/256, content 1024/2048. Mask 1171
        // and 1170 follow the same four-slot pattern as adminLoginContent.
        int dirty = changed | (composer.changedBoolean(isLoading) ? 4 : 2) | (composer.changedObject(errorText) ? 32 : 16) | (composer.changedInstance(onCheckCode) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object codeState = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.empty;
            if (codeState == empty) {
                codeState = States.mutableStateOf("");
                composer.updateRememberedValue(codeState);
            }
            MutableValue code$delegate = (MutableValue) codeState;
            Object userState = composer.rememberedValue();
            if (userState == empty) {
                userState = States.mutableStateOf("");
                composer.updateRememberedValue(userState);
            }
            MutableValue user$delegate = (MutableValue) userState;
            Object myNameState = composer.rememberedValue();
            if (myNameState == empty) {
                // The display name starts with a fixed non-empty default. The enabled rule below
                // never checks it.
                myNameState = States.mutableStateOf("员工");
                composer.updateRememberedValue(myNameState);
            }
            MutableValue myName$delegate = (MutableValue) myNameState;
            Object columnPolicy = ColumnPolicies.measurePolicy(new Spacing(8.0f, null), Alignments.centerHorizontally, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalValues();
            ModifierCompanion companion = ModifierCompanion.instance;
            ComposeModifier materialized = ComposeUtils.materialize(composer, companion);
            ConstantsHolder.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            // The node constructor and the four node setters are kept in locals because the nested
            // row node below reuses them.
            NodeFactory nodeCreator = NodeFactory.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicyKey = NodeSetters.measurePolicy;
            NodeUpdater.set(measurePolicyKey, composer, columnPolicy);
            NodeSetter localMapKey = NodeSetters.locals;
            NodeUpdater.set(localMapKey, composer, localValues);
            Integer boxedKeyHash = keyHash;
            NodeSetter keyHashKey = NodeSetters.keyHash;
            NodeUpdater.set(keyHashKey, composer, boxedKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeSetter modifierKey = NodeSetters.modifier;
            NodeUpdater.set(modifierKey, composer, materialized);
            FillModifier fillWidth = SizeModifiers.fillWidth;
            VerticalAlignment rowAlignment = Alignments.centerVertically;
            // The row has start arrangement, centred vertical alignment and full width. It opens
            // its own reusable node, which endGroup(true) closes before the column's remaining
            // children, so only the code field, the spacer and the tonal button sit inside the
            // row.
            RowPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocalValues = composer.currentLocalValues();
            ComposeModifier rowModifier = ComposeUtils.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicyKey, composer, rowPolicy);
            NodeUpdater.set(localMapKey, composer, rowLocalValues);
            // The row's key hash is applied through ErrorFactory.setKeyHash with the same
            // keyHashKey setter used for the column, taking the place of the set-then-commit pair
            // used for the column.
            ErrorFactory.setKeyHash(rowKeyHash, composer, keyHashKey, composer);
            NodeUpdater.set(modifierKey, composer, rowModifier);
            String code = (String) code$delegate.getValue();
            Object onCodeChange = composer.rememberedValue();
            if (onCodeChange == empty) {
                onCodeChange = new StateSetter(code$delegate, (byte) 5);
                composer.updateRememberedValue(onCodeChange);
            }
            // The code field receives a WeightModifier(1.0f, true) as its fourth argument, where the
            // other text fields here pass null.
            CacheUiComponents.textField(code, (ConfigAction) onCodeChange, StringResources.string(R.string.comp_invite_code_label, composer), new WeightModifier(1.0f, true), null, null, null, false, false, null, composer, 48, 1008);
            Spacing.spacer(composer, SizeModifiers.width(8.0f));
            CornerShape shape = CornerShapes.roundedCorners(10.0f);
            // (dirty >> 6) & 14 moves onCheckCode's slot down to the button's first slot: a
            // changed onCheckCode sets 256, and 256 >> 6 = 4. The button is 52 units tall beside
            // the field.
            ComposeComponents.tonalButton(onCheckCode, SizeModifiers.height(companion, 52.0f), false, shape, null, null, TransitionDefaults.scanButtonContent, composer, ((dirty >> 6) & 14) | 805306416, 500);
            composer.endGroup(true);
            String user = (String) user$delegate.getValue();
            PasswordVisualTransformation mask = new PasswordVisualTransformation();
            CornerShape fieldShape = CornerShapes.roundedCorners(12.0f);
            Object onUserChange = composer.rememberedValue();
            if (onUserChange == empty) {
                onUserChange = new StateSetter(user$delegate, (byte) 6);
                composer.updateRememberedValue(onUserChange);
            }
            TextFieldComposables.outlined(user, (ConfigAction) onUserChange, fillWidth, false, false, null, TransitionDefaults.joinPasswordLabel, null, null, null, null, false, mask, null, null, true, 0, 0, fieldShape, null, composer, 1573296, 12582912, 6143928);
            String myName = (String) myName$delegate.getValue();
            Object onMyNameChange = composer.rememberedValue();
            if (onMyNameChange == empty) {
                onMyNameChange = new StateSetter(myName$delegate, (byte) 7);
                composer.updateRememberedValue(onMyNameChange);
            }
            CacheUiComponents.textField(myName, (ConfigAction) onMyNameChange, StringResources.string(R.string.comp_my_name, composer), null, StringResources.string(R.string.comp_name_ph_upload, composer), null, null, false, false, null, composer, 48, 1000);
            if (errorText != null) {
                composer.startReplaceGroup(1257640484);
                long errorColor = ((ThemeValues) composer.consume(LocalConfigKey.colors)).errorColor;
                TextStyleSpec errorStyle = ((ConfigValue) composer.consume(ThemeLocals.textStyles)).labelStyle;
                TextComposables.text(errorText, null, errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, errorStyle, composer, (dirty >> 3) & 14, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1257762531);
                composer.endGroup(false);
            }
            Spacing.spacer(composer, SizeModifiers.height(companion, 4.0f));
            // Join is enabled only when not loading and both the invite code and the user entry
            // are non-blank; the display name is optional. Example: code "X1", user "" leaves the
            // button disabled.
            boolean enabled = !isLoading && !StringUtils.isBlank((String) code$delegate.getValue()) && !StringUtils.isBlank((String) user$delegate.getValue());
            CornerShape shape2 = CornerShapes.roundedCorners(10.0f);
            ComposeModifier modifier = SizeModifiers.height(fillWidth, 46.0f);
            // Only content's slot (mask 7168, changed value 2048) invalidates the join handler,
            // because the other values it captures are stable states.
            int invalid = (dirty & 7168) == 2048 ? 1 : 0;
            Object onJoinClick = composer.rememberedValue();
            if (invalid != 0 || onJoinClick == empty) {
                // FlowSetter holds the three state objects, so the latest code, user entry and
                // display name are visible to it at click time.
                onJoinClick = new FlowSetter(content, code$delegate, user$delegate, myName$delegate, (byte) 1);
                composer.updateRememberedValue(onJoinClick);
            }
            ComposeComponents.button((ActionFunction) onJoinClick, modifier, enabled, shape2, null, null, null, null, ComposableLambdaFactory.create(-1460041297, new ComposableFunction2(isLoading, (byte) 1), composer), composer, 805306416, 496);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new MemberInviteLambda(isLoading, errorText, onCheckCode, content, changed);
        }
    }

    /**
     * Top-level team screen. With a stored team id it shows the team dialog and layers the admin
     * menu or leave confirmation, transfer, dissolve, security, admin-auth, QR, history and
     * members dialogs on top, each driven by its own remembered flag. Without a team id it shows
     * the join dialog instead. Most callbacks are forwarded into content and confirm lambdas, and
     * the restart block captures every argument.
     */
    public static final void teamSecurityContent(ActionFunction onBack, ActionFunction onLeaveScreen, BinaryCallback onRefreshPopupOverlay, ActionFunction onQrCardClick, ActionFunction onQrCardExpiredClick, ActionFunction onShowQrClick, ActionFunction onCopyCode, ActionFunction onExitTeam, ActionFunction onDissolveTeam, int unreadCount, int pendingCount, int initialTab, String message, ActionFunction onMemberInviteDone, ConfigAction onQrCodeExitDone, UiComposer composer, int changed) {
        // getClass on each required callback throws NullPointerException at once if the callback
        // is null, before any group is opened.
        onBack.getClass();
        onLeaveScreen.getClass();
        onRefreshPopupOverlay.getClass();
        composer.startRestartGroup(-211737486);
        // onBack has no slot computed here; the first slot keeps whatever the caller put in
        // changed. The next nine arguments fill slots from onLeaveScreen (16/32) up to unreadCount
        // (268435456/536870912), which uses the top slot of the int.
        int dirty = changed | (composer.changedInstance(onLeaveScreen) ? 32 : 16) | (composer.changedInstance(onRefreshPopupOverlay) ? 256 : 128) | (composer.changedInstance(onQrCardClick) ? 2048 : 1024)
                | (composer.changedInstance(onQrCardExpiredClick) ? 16384 : 8192) | (composer.changedInstance(onShowQrClick) ? 131072 : 65536) | (composer.changedInstance(onCopyCode) ? 1048576 : 524288)
                | (composer.changedInstance(onExitTeam) ? 8388608 : 4194304) | (composer.changedInstance(onDissolveTeam) ? 67108864 : 33554432)
                | (composer.changedInt(unreadCount) ? 536870912 : 268435456);
        // The remaining five arguments spill into dirty1, which starts from zero rather than
        // changed: pendingCount 2/4, initialTab 16/32, message 128/256, onMemberInviteDone
        // 1024/2048, onQrCodeExitDone 8192/16384.
        int dirty1 = (composer.changedInt(pendingCount) ? 4 : 2) | (composer.changedInt(initialTab) ? 32 : 16) | (composer.changedObject(message) ? 256 : 128) | (composer.changedInstance(onMemberInviteDone) ? 2048 : 1024)
                | (!composer.changedInstance(onQrCodeExitDone) ? 8192 : 16384);
        ScreenState restartLambda;
        ComposeBuilder restartScope;
        // The body runs if either word has any slot not reading unchanged. For dirty1 that means
        // the result does not equal 9362, which is 2+16+128+1024+8192.
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 9363) != 9362)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            ValueHolder3 session = ValueHolder3.from(context);
            context.getClass();
            SharedPreferences prefs = PreferenceHelper2.get(context);
            prefs.getClass();
            // A blank stored id is turned into null, so the single null test below decides between
            // the team view and the join view.
            String sessionTeamId = prefs.getString("current_team_id", null);
            if (sessionTeamId == null || StringUtils.isBlank(sessionTeamId)) {
                sessionTeamId = null;
            }
            // One coroutine scope is remembered for the whole screen and passed to the leave,
            // dissolve, transfer, admin-auth and join lambdas, so their launched work shares it.
            Object coroutineScopeState = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.empty;
            if (coroutineScopeState == empty) {
                coroutineScopeState = ComposeEffects.createScope(composer);
                composer.updateRememberedValue(coroutineScopeState);
            }
            TaskScope coroutineScope = (TaskScope) coroutineScopeState;
            // These states are remembered before the team/no-team branch, so both views read the
            // same slots in the same order. selectedTab starts at 0, pendingMessage at null, and
            // every dialog flag starts false.
            Object selectedTabState = composer.rememberedValue();
            if (selectedTabState == empty) {
                selectedTabState = States.mutableStateOf(0);
                composer.updateRememberedValue(selectedTabState);
            }
            MutableValue selectedTab$delegate = (MutableValue) selectedTabState;
            Object busyState = composer.rememberedValue();
            if (busyState == empty) {
                busyState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(busyState);
            }
            MutableValue isBusy$delegate = (MutableValue) busyState;
            Object pendingMessageState = composer.rememberedValue();
            if (pendingMessageState == empty) {
                pendingMessageState = States.mutableStateOf(null);
                composer.updateRememberedValue(pendingMessageState);
            }
            MutableValue pendingMessage$delegate = (MutableValue) pendingMessageState;
            Object joiningState = composer.rememberedValue();
            if (joiningState == empty) {
                joiningState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(joiningState);
            }
            MutableValue isJoining$delegate = (MutableValue) joiningState;
            Object menuDialogState = composer.rememberedValue();
            if (menuDialogState == empty) {
                menuDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuDialogState);
            }
            MutableValue showMenuDialog$delegate = (MutableValue) menuDialogState;
            Object transferDialogState = composer.rememberedValue();
            if (transferDialogState == empty) {
                transferDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(transferDialogState);
            }
            MutableValue showTransferDialog$delegate = (MutableValue) transferDialogState;
            Object dissolveDialogState = composer.rememberedValue();
            if (dissolveDialogState == empty) {
                dissolveDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dissolveDialogState);
            }
            MutableValue showDissolveDialog$delegate = (MutableValue) dissolveDialogState;
            Object securityDialogState = composer.rememberedValue();
            if (securityDialogState == empty) {
                securityDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(securityDialogState);
            }
            MutableValue showSecurityDialog$delegate = (MutableValue) securityDialogState;
            Object membersDialogState = composer.rememberedValue();
            if (membersDialogState == empty) {
                membersDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(membersDialogState);
            }
            MutableValue showMembersDialog$delegate = (MutableValue) membersDialogState;
            Object historyDialogState = composer.rememberedValue();
            if (historyDialogState == empty) {
                historyDialogState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(historyDialogState);
            }
            MutableValue showHistoryDialog$delegate = (MutableValue) historyDialogState;
            Object requestsExpandedState = composer.rememberedValue();
            if (requestsExpandedState == empty) {
                requestsExpandedState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(requestsExpandedState);
            }
            MutableValue requestsExpanded$delegate = (MutableValue) requestsExpandedState;
            // The dialogs the exit choices open: exit on this device only, leave as a member, and
            // the last admin's notice (hand over or dissolve).
            Object exitDialogStates = composer.rememberedValue();
            if (exitDialogStates == empty) {
                exitDialogStates = new MutableValue[]{States.mutableStateOf(Boolean.FALSE), States.mutableStateOf(Boolean.FALSE),
                        States.mutableStateOf(Boolean.FALSE)};
                composer.updateRememberedValue(exitDialogStates);
            }
            MutableValue showLocalExit = ((MutableValue[]) exitDialogStates)[0], showLeaveDialog = ((MutableValue[]) exitDialogStates)[1],
                    showLastAdmin = ((MutableValue[]) exitDialogStates)[2];
            // The team view is wrapped in its own replace group. The join view opens a different
            // one after the early return below.
            if (sessionTeamId != null && !StringUtils.isBlank(sessionTeamId)) {
                composer.startReplaceGroup(1438369391);
                SharedPreferences adminPrefs = PreferenceHelper2.get(context);
                adminPrefs.getClass();
                // The admin flag is read from preferences each time the body runs rather than
                // remembered, so a stored change appears on the next pass.
                boolean isAdmin = adminPrefs.getBoolean("is_admin", false);
                // A changed team id resets the member count to -1. Because -1 never equals 1, the
                // single-member check below stays false until a loaded count is written.
                boolean teamChanged = composer.changedObject(sessionTeamId);
                Object memberCountState = composer.rememberedValue();
                if (teamChanged || memberCountState == empty) {
                    memberCountState = States.mutableStateOf(-1);
                    composer.updateRememberedValue(memberCountState);
                }
                ValueState memberCount$delegate = (MutableValue) memberCountState;
                Object adminAuthState = composer.rememberedValue();
                if (adminAuthState == empty) {
                    adminAuthState = States.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(adminAuthState);
                }
                MutableValue showAdminAuth$delegate = (MutableValue) adminAuthState;
                Object adminAuthInputState = composer.rememberedValue();
                if (adminAuthInputState == empty) {
                    adminAuthInputState = States.mutableStateOf("");
                    composer.updateRememberedValue(adminAuthInputState);
                }
                MutableValue adminAuthInput$delegate = (MutableValue) adminAuthInputState;
                Object adminBackupState = composer.rememberedValue();
                if (adminBackupState == empty) {
                    adminBackupState = States.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(adminBackupState);
                }
                MutableValue adminAuthBackupMode$delegate = (MutableValue) adminBackupState;
                Boolean menuVisible = (Boolean) showMenuDialog$delegate.getValue();
                menuVisible.getClass();
                // The non-short-circuit | makes all three comparisons run on every pass, so the
                // composer's per-call change bookkeeping stays in step.
                boolean countKeysChanged = composer.changedObject(memberCount$delegate) | composer.changedObject(sessionTeamId) | composer.changedInstance(context);
                Object loadMemberCount = composer.rememberedValue();
                if (countKeysChanged || loadMemberCount == empty) {
                    loadMemberCount = new CountLoader(showMenuDialog$delegate, sessionTeamId, context, memberCount$delegate, null, (byte) 6);
                    composer.updateRememberedValue(loadMemberCount);
                }
                // CountLoader is run through keyedEffect with the team id and the menu's
                // visibility as keys, and it writes its result into the member-count state.
                ComposeEffects.keyedEffect(sessionTeamId, menuVisible, (BinaryCallback) loadMemberCount, composer);
                SharedPreferences invitePrefs = PreferenceHelper2.get(context);
                invitePrefs.getClass();
                // The invite code is read fresh from preferences on each pass and passed into the
                // screen content unchanged, including null when none is stored.
                String currentTeamInviteCode = invitePrefs.getString("team_invite_code", null);
                Object teamNameState = composer.rememberedValue();
                if (teamNameState == empty) {
                    SharedPreferences namePrefs = PreferenceHelper2.get(context);
                    namePrefs.getClass();
                    String savedTeamName = namePrefs.getString("current_team_name", null);
                    // The initial team name is the stored name, or the team id when no name is
                    // saved. This runs only when the slot is first filled, and later updates come
                    // from the RefreshLambda effect below.
                    teamNameState = States.mutableStateOf(savedTeamName == null ? sessionTeamId : savedTeamName);
                    composer.updateRememberedValue(teamNameState);
                }
                ValueState sessionTeamName$delegate = (MutableValue) teamNameState;
                boolean nameKeysChanged = composer.changedObject(sessionTeamId) | composer.changedInstance(context);
                Object loadSessionTeamName = composer.rememberedValue();
                if (nameKeysChanged || loadSessionTeamName == empty) {
                    // RefreshLambda is rebuilt when the team id or context changes and runs as an
                    // effect keyed on the team id, holding the name state so it can replace the
                    // initial value.
                    loadSessionTeamName = new RefreshLambda(sessionTeamId, sessionTeamName$delegate, context, null, (byte) 29);
                    composer.updateRememberedValue(loadSessionTeamName);
                }
                ComposeEffects.effect((BinaryCallback) loadSessionTeamName, composer, sessionTeamId);
                Object qrDialogState = composer.rememberedValue();
                if (qrDialogState == empty) {
                    qrDialogState = States.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(qrDialogState);
                }
                MutableValue showQrDialog$delegate = (MutableValue) qrDialogState;
                String sessionTeamName = (String) sessionTeamName$delegate.getValue();
                // The main dialog uses onBack as its dismiss action, a close button built from
                // onBack, and a menu button that captures the menu flag. The content lambda
                // receives the forwarded callbacks and counts together with the history, requests
                // and members states.
                ScopeLambda closeButton = ComposableLambdaFactory.create(1560010687, new ActionBuilder(onBack, (byte) 17), composer);
                ScopeLambda menuButton = ComposableLambdaFactory.create(-113579199, new ActionFunction2(showMenuDialog$delegate, (byte) 8), composer);
                ScopeLambda screenContent = ComposableLambdaFactory.create(1671003268,
                        new ContentLambda(onBack, onQrCardClick, onExitTeam, onDissolveTeam, initialTab, context, onQrCodeExitDone, coroutineScope, isAdmin, onShowQrClick, onCopyCode, sessionTeamName, session, unreadCount, pendingCount, currentTeamInviteCode,
                                showQrDialog$delegate, message, onMemberInviteDone, showHistoryDialog$delegate, requestsExpanded$delegate, showMembersDialog$delegate), composer);
                ExitLambda.dialog(onBack, closeButton, null, menuButton, TransitionDefaults.teamScreenTitle, screenContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                // Both branches use the same menu flag. Admins get the admin menu, everyone else
                // gets the leave confirmation, and when the flag is false an empty group keeps the
                // slot table aligned.
                if (((Boolean) showMenuDialog$delegate.getValue()).booleanValue() && isAdmin) {
                    composer.startReplaceGroup(1451059458);
                    // The result is true only when a loaded count equals exactly 1. The -1
                    // placeholder and every other count give false.
                    boolean singleMember = ((Number) memberCount$delegate.getValue()).intValue() == 1;
                    // Warning background and text colors are fixed ARGB values, each picked by
                    // ThemeColors.isDark.
                    long warningBackground = ColorUtils.fromArgb(ThemeColors.isDark(composer) ? 4283053335L : 4294959282L);
                    long warningText = ColorUtils.fromArgb(ThemeColors.isDark(composer) ? 4294954112L : 4287253248L);
                    Object dismissMenu = composer.rememberedValue();
                    if (dismissMenu == empty) {
                        dismissMenu = new ActionLambda(showMenuDialog$delegate, (byte) 29);
                        composer.updateRememberedValue(dismissMenu);
                    }
                    ActionFunction onDismissMenu = (ActionFunction) dismissMenu;
                    ScopeLambda menuCloseButton = ComposableLambdaFactory.create(1997497222, new ActionFunction2(showMenuDialog$delegate, (byte) 7), composer);
                    // The menu content receives the transfer, security and dissolve flags and the
                    // admin-auth input and flag, so a menu choice can open those dialogs below; the
                    // exit choices (ExitChoiceContent) follow its own.
                    ComposeLambda2 adminMenu = new ComposeLambda2(singleMember, warningBackground, warningText, showMenuDialog$delegate, showTransferDialog$delegate, showSecurityDialog$delegate, showDissolveDialog$delegate, adminAuthInput$delegate, showAdminAuth$delegate);
                    adminMenu.exitChoices = new ExitChoiceContent(singleMember, warningBackground, warningText, showMenuDialog$delegate, showLocalExit, showLeaveDialog, showLastAdmin, showDissolveDialog$delegate, showTransferDialog$delegate);
                    ScopeLambda menuContent = ComposableLambdaFactory.create(-2063106807, adminMenu, composer);
                    ExitLambda.dialog(onDismissMenu, TransitionDefaults.adminMenuConfirm, null, menuCloseButton, TransitionDefaults.adminMenuTitle, menuContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else if (((Boolean) showMenuDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1454465986);
                    Object dismissLeave = composer.rememberedValue();
                    if (dismissLeave == empty) {
                        dismissLeave = new ValueLambda(showMenuDialog$delegate, (byte) 7);
                        composer.updateRememberedValue(dismissLeave);
                    }
                    ActionFunction onDismissLeave = (ActionFunction) dismissLeave;
                    // The leave confirmation builds a ComposableActionLambda with leading byte 1. It
                    // captures the coroutine scope, navigation and refresh callbacks, the menu and
                    // busy flags, the session, the context and the team id.
                    ComposableActionLambda leaveConfirm = new ComposableActionLambda((byte) 1, coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, showMenuDialog$delegate, isBusy$delegate, session, context, sessionTeamId);
                    ExitLambda.dialog(onDismissLeave, ComposableLambdaFactory.create(1242468283, leaveConfirm, composer), null, ComposableLambdaFactory.create(1067345981, new ActionFunction2(showMenuDialog$delegate, (byte) 9), composer), TransitionDefaults.leaveTitle,
                            TransitionDefaults.leaveText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1458692464);
                    composer.endGroup(false);
                }
                if (((Boolean) showLocalExit.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1458692465);
                    ExitLambda.dialog(new ValueLambda(showLocalExit, (byte) 7), ComposableLambdaFactory.create(1242468284, new ComposableActionLambda((byte) 3, coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, showLocalExit, isBusy$delegate, session, context, sessionTeamId), composer), null,
                            ComposableLambdaFactory.create(1067345982, new ActionFunction2(showLocalExit, (byte) 9), composer), TransitionDefaults.localExitTitle, TransitionDefaults.localExitText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else if (((Boolean) showLeaveDialog.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1458692466);
                    ExitLambda.dialog(new ValueLambda(showLeaveDialog, (byte) 7), ComposableLambdaFactory.create(1242468285, new ComposableActionLambda((byte) 1, coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, showLeaveDialog, isBusy$delegate, session, context, sessionTeamId), composer), null,
                            ComposableLambdaFactory.create(1067345983, new ActionFunction2(showLeaveDialog, (byte) 9), composer), TransitionDefaults.leaveTitle, TransitionDefaults.leaveText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else if (((Boolean) showLastAdmin.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1458692467);
                    ActionFunction closeLastAdmin = new ValueLambda(showLastAdmin, (byte) 7);
                    ExitLambda.dialog(closeLastAdmin, TransitionDefaults.adminMenuConfirm, null, ComposableLambdaFactory.create(1067345984, new ActionFunction2(showLastAdmin, (byte) 9), composer), TransitionDefaults.leaveTitle,
                            ComposableLambdaFactory.create(-2063106808, new ComposeLambda2(closeLastAdmin, () -> { showMembersDialog$delegate.setValue(true); return Unit.INSTANCE; }, closeLastAdmin, showTransferDialog$delegate, showDissolveDialog$delegate, showLastAdmin), composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1458692468);
                    composer.endGroup(false);
                }
                // Shown when the transfer flag is set. The confirm button is built from
                // ComposableAction2, which captures the same navigation callbacks, busy flag,
                // context and team id as the leave action, but no session.
                if (((Boolean) showTransferDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1458775544);
                    Object dismissTransfer = composer.rememberedValue();
                    if (dismissTransfer == empty) {
                        dismissTransfer = new ValueLambda(showTransferDialog$delegate, (byte) 15);
                        composer.updateRememberedValue(dismissTransfer);
                    }
                    ExitLambda.dialog((ActionFunction) dismissTransfer, ComposableLambdaFactory.create(2111616685, new ComposableAction2(coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, showTransferDialog$delegate, isBusy$delegate, context, sessionTeamId), composer), null,
                            ComposableLambdaFactory.create(1936494383, new ActionFunction2(showTransferDialog$delegate, (byte) 11), composer), TransitionDefaults.transferTitle, TransitionDefaults.transferText, null, 0L, 0L, 0L, 0L, null,
                            composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1460151696);
                    composer.endGroup(false);
                }
                // Dissolve uses the same ComposableActionLambda type as leave, with leading byte 0 and
                // the dissolve flag in place of the menu flag.
                if (((Boolean) showDissolveDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1460273247);
                    Object dismissDissolve = composer.rememberedValue();
                    if (dismissDissolve == empty) {
                        dismissDissolve = new ValueLambda(showDissolveDialog$delegate, (byte) 16);
                        composer.updateRememberedValue(dismissDissolve);
                    }
                    ExitLambda.dialog((ActionFunction) dismissDissolve,
                            ComposableLambdaFactory.create(-1737813300, new ComposableActionLambda((byte) 0, coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, showDissolveDialog$delegate, isBusy$delegate, session, context, sessionTeamId), composer),
                            null, ComposableLambdaFactory.create(-1912935602, new ActionFunction2(showDissolveDialog$delegate, (byte) 5), composer), TransitionDefaults.dissolveTitle, TransitionDefaults.dissolveText, null, 0L, 0L, 0L, 0L,
                            null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1462903504);
                    composer.endGroup(false);
                }
                // The security dialog content receives both QR card callbacks and the admin-auth
                // input and flag, so it can open the admin-auth dialog that follows.
                if (((Boolean) showSecurityDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1463002952);
                    Object dismissSecurity = composer.rememberedValue();
                    if (dismissSecurity == empty) {
                        dismissSecurity = new ValueLambda(showSecurityDialog$delegate, (byte) 0);
                        composer.updateRememberedValue(dismissSecurity);
                    }
                    ActionFunction onDismissSecurity = (ActionFunction) dismissSecurity;
                    ScopeLambda securityCloseButton = ComposableLambdaFactory.create(-1467398291, new ActionFunction2(showSecurityDialog$delegate, (byte) 6), composer);
                    ScopeLambda securityContent = ComposableLambdaFactory.create(417401904, new ComposeLambda2Ext(onBack, onQrCardExpiredClick, onQrCardClick, showSecurityDialog$delegate, adminAuthInput$delegate, showAdminAuth$delegate), composer);
                    ExitLambda.dialog(onDismissSecurity, TransitionDefaults.securityConfirm, null, securityCloseButton, TransitionDefaults.securityTitle, securityContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1465040272);
                    composer.endGroup(false);
                }
                // The admin-auth dialog's dismiss handler captures the backup-mode flag and the
                // show flag. The confirm lambda captures the entered input, backup mode, session,
                // context, team id and navigation callbacks.
                if (((Boolean) showAdminAuth$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1465228535);
                    Object dismissAdminAuth = composer.rememberedValue();
                    if (dismissAdminAuth == empty) {
                        dismissAdminAuth = new ActionLambda2(adminAuthBackupMode$delegate, showAdminAuth$delegate, (byte) 2);
                        composer.updateRememberedValue(dismissAdminAuth);
                    }
                    ActionFunction onDismissAdminAuth = (ActionFunction) dismissAdminAuth;
                    ScopeLambda adminAuthConfirm = ComposableLambdaFactory.create(-846738678,
                            new ComposableAction3(coroutineScope, onBack, onQrCodeExitDone, onRefreshPopupOverlay, adminAuthInput$delegate, adminAuthBackupMode$delegate, showAdminAuth$delegate, session, context, sessionTeamId), composer);
                    ScopeLambda adminAuthDismiss = ComposableLambdaFactory.create(-1021860980, new ActionLambda3(showAdminAuth$delegate, adminAuthBackupMode$delegate, (byte) 2), composer);
                    ScopeLambda adminAuthContent = ComposableLambdaFactory.create(862939215, new ValueLambda2(adminAuthInput$delegate, (byte) 4), composer);
                    ExitLambda.dialog(onDismissAdminAuth, adminAuthConfirm, null, adminAuthDismiss, TransitionDefaults.adminAuthTitle, adminAuthContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1469957616);
                    composer.endGroup(false);
                }
                if (((Boolean) showQrDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1469991189);
                    Object dismissQr = composer.rememberedValue();
                    if (dismissQr == empty) {
                        dismissQr = new ValueLambda(showQrDialog$delegate, (byte) 1);
                        composer.updateRememberedValue(dismissQr);
                    }
                    // ((dirty1 >> 6) & 896) moves onQrCodeExitDone's slot (16384/8192) into
                    // qrCodeDialog's third slot, 256/128. The 48 fills onDismiss's slot, so
                    // qrCodeDialog skips comparing onDismiss and compares only the team id itself.
                    qrCodeDialog(sessionTeamId, (ActionFunction) dismissQr, onQrCodeExitDone, composer, ((dirty1 >> 6) & 896) | 48);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1470170896);
                    composer.endGroup(false);
                }
                if (((Boolean) showHistoryDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1470208468);
                    Object dismissHistory = composer.rememberedValue();
                    if (dismissHistory == empty) {
                        dismissHistory = new ValueLambda(showHistoryDialog$delegate, (byte) 2);
                        composer.updateRememberedValue(dismissHistory);
                    }
                    // The 48 fills the dismiss handler's slot. Its remembered lambda never changes
                    // identity, so the callee has nothing to compare there.
                    TeamSecurityUtil.historyDialog(sessionTeamId, (ActionFunction) dismissHistory, composer, 48);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1470358384);
                    composer.endGroup(false);
                }
                if (((Boolean) showMembersDialog$delegate.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1470401753);
                    // The user id is read from the session only while the members dialog is
                    // visible.
                    String userId = session.userId();
                    Object dismissMembers = composer.rememberedValue();
                    if (dismissMembers == empty) {
                        dismissMembers = new ValueLambda(showMembersDialog$delegate, (byte) 3);
                        composer.updateRememberedValue(dismissMembers);
                    }
                    ActionFunction onDismissMembers = (ActionFunction) dismissMembers;
                    // The members-changed callback wraps onRefreshPopupOverlay, so it is rebuilt
                    // only when that argument's slot (mask 896, value 256) reads changed.
                    int invalid = (dirty & 896) == 256 ? 1 : 0;
                    Object onMembersChanged = composer.rememberedValue();
                    if (invalid != 0 || onMembersChanged == empty) {
                        onMembersChanged = new SensorSupplier(onRefreshPopupOverlay, (byte) 29);
                        composer.updateRememberedValue(onMembersChanged);
                    }
                    // ((dirty1 >> 3) & 7168) moves onQrCodeExitDone's slot into the members
                    // dialog's fourth slot (7168 = 57344 >> 3). The 384 fills the third slot,
                    // which holds the stable dismiss lambda.
                    TeamSecurityUtil.membersDialog(sessionTeamId, userId, onDismissMembers, onQrCodeExitDone, (ActionFunction) onMembersChanged, composer, ((dirty1 >> 3) & 7168) | 384);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1470762128);
                    composer.endGroup(false);
                }
                // Closes the team view's replace group before ending the restart group. The return
                // below means the shared endRestartGroup at the bottom is never reached on this
                // path.
                composer.endGroup(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    // ScreenState with byte 0 is used on the team path and byte 1 on the other
                    // paths; both carry the same arguments and changed.
                    restartLambda = new ScreenState(onBack, onLeaveScreen, onRefreshPopupOverlay, onQrCardClick, onQrCardExpiredClick, onShowQrClick, onCopyCode, onExitTeam, onDissolveTeam, unreadCount, pendingCount, initialTab, message, onMemberInviteDone, onQrCodeExitDone, changed, (byte) 0);
                    restartScope.block = restartLambda;
                    return;
                }
                return;
            }
            // The join view opens an empty group with a different key, so switching between team
            // and no team replaces the team view's slots instead of reusing them.
            composer.startReplaceGroup(1470782960);
            composer.endGroup(false);
            // The join dialog's cancel button captures onBack and the busy flag. The title
            // captures the selected tab and the pending message. The content receives the scope,
            // session, callbacks and all four join states.
            ScopeLambda cancelButton = ComposableLambdaFactory.create(-312553284, new ActionBuilder2(onBack, isBusy$delegate, (byte) 25), composer);
            ScopeLambda joinTitle = ComposableLambdaFactory.create(25949886, new ActionLambda3(selectedTab$delegate, pendingMessage$delegate, (byte) 3), composer);
            ScopeLambda joinContent = ComposableLambdaFactory.create(195201471, new ActionBuilder3(coroutineScope, context, session, onQrCodeExitDone, onRefreshPopupOverlay, onBack, onLeaveScreen, selectedTab$delegate, isBusy$delegate, pendingMessage$delegate, isJoining$delegate), composer);
            ExitLambda.dialog(onBack, TransitionDefaults.joinConfirm, null, cancelButton, joinTitle, joinContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after the join view or after a skipped pass; the team view returns earlier.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartLambda = new ScreenState(onBack, onLeaveScreen, onRefreshPopupOverlay, onQrCardClick, onQrCardExpiredClick, onShowQrClick, onCopyCode, onExitTeam, onDissolveTeam, unreadCount, pendingCount, initialTab, message, onMemberInviteDone, onQrCodeExitDone, changed, (byte) 1);
        restartScope.block = restartLambda;
    }

    /**
     * Writes a boolean into the given state, boxing it on the way.
     */
    public static final void setFlagValue(MutableValue flag, boolean value) {
        flag.setValue(value);
    }

    /**
     * Draws a full-width clickable card with 10-unit rounded corners and the theme accent color at
     * 35% alpha as background. The body, built by ActionCardContent, shows the icon, the title and
     * an optional subtitle.
     */
    public static final void actionCard(StyleKey icon, String title, String subtitle, ActionFunction onClick, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1456728613);
        int dirty = (composer.changedObject(icon) ? 4 : 2) | changed | (composer.changedObject(title) ? 32 : 16);
        // Bit 4 of defaults marks subtitle as defaulted. Its slot is then set to 384 (256|128)
        // without comparing, and the body replaces the subtitle with null.
        int subtitleDefault = defaults & 4;
        int dirty2;
        String subtitle2;
        if (subtitleDefault != 0) {
            dirty2 = dirty | 384;
            subtitle2 = subtitle;
        } else {
            subtitle2 = subtitle;
            dirty2 = dirty | (composer.changedObject(subtitle) ? 256 : 128);
        }
        // onClick is compared only when the caller left its slot (mask 3072) empty.
        if ((changed & 3072) == 0) {
            dirty2 |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Mask 1171 over four slots; the pass is skippable only when the result is 1170
        // (2+16+128+1024).
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 1171) != 1170)) {
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            CornerShape shape = CornerShapes.roundedCorners(10.0f);
            long background = ColorValue.withAlpha(0.35f, ((ThemeValues) composer.consume(LocalConfigKey.colors)).accentColor);
            // (dirty2 >> 9) & 14 moves onClick's slot into the card's first slot: 2048 >> 9 = 4.
            // The 48 fills the second slot, which holds the constant fillWidth modifier.
            SheetBuilder.card(onClick, SizeModifiers.fillWidth, false, shape, background, 0L, 0.0f, null, null, ComposableLambdaFactory.create(696992048, new ActionCardContent(icon, title, subtitle2, (byte) 2), composer), composer,
                    ((dirty2 >> 9) & 14) | 48, 996);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // subtitle2 is null after defaulting, and the replayed defaults bit makes the rerun
            // default it again.
            restartScope.block = new ActionCardLambda(icon, title, subtitle2, onClick, changed, defaults);
        }
    }

    /**
     * Shows the team QR invite dialog with a countdown. One effect updates a clock state, one
     * starts QR generation once team info is loaded, and one loads team info for teamId. The
     * confirm button captures the scope and every QR state, and the content shows remaining
     * seconds, the QR states and reports through onMessage.
     */
    public static final void qrCodeDialog(String teamId, ActionFunction onDismiss, ConfigAction onMessage, UiComposer composer, int changed) {
        // Both required arguments are checked with getClass, which throws NullPointerException on
        // null before any group is opened.
        teamId.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(1213053439);
        int flags;
        // Each slot is compared only when the caller left it empty. Example: teamSecurityContent
        // passes 48 plus onMessage bits, so teamId is compared here, while onDismiss and onMessage
        // keep the caller's bits.
        if ((changed & 6) == 0) {
            flags = (composer.changedObject(teamId) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        int dirty = (changed & 384) == 0 ? flags | (composer.changedInstance(onMessage) ? 256 : 128) : flags;
        // Three slots: mask 147 and 146 (2+16+128), as in createTeamContent.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Object coroutineScopeState = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.empty;
            if (coroutineScopeState == empty) {
                coroutineScopeState = ComposeEffects.createScope(composer);
                composer.updateRememberedValue(coroutineScopeState);
            }
            TaskScope coroutineScope = (TaskScope) coroutineScopeState;
            // qrValue holds the loaded TeamInfo and starts null. qrError starts null, and qrValue2
            // starts as an empty string.
            Object qrValueState = composer.rememberedValue();
            if (qrValueState == empty) {
                qrValueState = States.mutableStateOf(null);
                composer.updateRememberedValue(qrValueState);
            }
            MutableValue qrValue$delegate = (MutableValue) qrValueState;
            Object qrErrorState = composer.rememberedValue();
            if (qrErrorState == empty) {
                qrErrorState = States.mutableStateOf(null);
                composer.updateRememberedValue(qrErrorState);
            }
            MutableValue qrError$delegate = (MutableValue) qrErrorState;
            Object expiresAtState = composer.rememberedValue();
            if (expiresAtState == empty) {
                // expiresAt starts at 0, so the countdown below shows 0 until an expiry time is
                // written.
                expiresAtState = States.mutableStateOf(0L);
                composer.updateRememberedValue(expiresAtState);
            }
            MutableValue expiresAt$delegate = (MutableValue) expiresAtState;
            Object currentTimeState = composer.rememberedValue();
            if (currentTimeState == empty) {
                // The clock state starts at the current time once; afterwards only the ticker
                // effect changes it.
                currentTimeState = States.mutableStateOf(System.currentTimeMillis());
                composer.updateRememberedValue(currentTimeState);
            }
            ValueState currentTime$delegate = (MutableValue) currentTimeState;
            Object loadingTextState = composer.rememberedValue();
            if (loadingTextState == empty) {
                // The loading text is resolved from resources when the slot is first filled.
                // generateQrCode later replaces it with comp_qr_generating.
                loadingTextState = States.mutableStateOf(context.getString(R.string.comp_qr_loading));
                composer.updateRememberedValue(loadingTextState);
            }
            MutableValue loadingText$delegate = (MutableValue) loadingTextState;
            Object loadingState = composer.rememberedValue();
            if (loadingState == empty) {
                loadingState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingState);
            }
            MutableValue isLoading$delegate = (MutableValue) loadingState;
            Object refreshingState = composer.rememberedValue();
            if (refreshingState == empty) {
                refreshingState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(refreshingState);
            }
            MutableValue isRefreshing$delegate = (MutableValue) refreshingState;
            Object qrValue2State = composer.rememberedValue();
            if (qrValue2State == empty) {
                qrValue2State = States.mutableStateOf("");
                composer.updateRememberedValue(qrValue2State);
            }
            MutableValue qrValue2$delegate = (MutableValue) qrValue2State;
            // The ticker is stored once and run by an effect whose key is a constant, so the key
            // never changes between passes.
            Object ticker = composer.rememberedValue();
            if (ticker == empty) {
                ticker = new ValueLambda3(currentTime$delegate, null, (byte) 15);
                composer.updateRememberedValue(ticker);
            }
            ComposeEffects.effect((BinaryCallback) ticker, composer, Unit.INSTANCE);
            // The autoStarted flag starts false and is passed only to QrLoadLambda, which runs
            // when the loaded team info changes.
            Object autoStartedState = composer.rememberedValue();
            if (autoStartedState == empty) {
                autoStartedState = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(autoStartedState);
            }
            MutableValue autoStarted$delegate = (MutableValue) autoStartedState;
            // The current TeamInfo is the key for the generate effect below, so that effect
            // follows each change of the loaded value, including the first change away from null.
            TeamInfo qrValue = (TeamInfo) qrValue$delegate.getValue();
            boolean generateKeysChanged = composer.changedInstance(context) | composer.changedInstance(coroutineScope);
            Object generateOnLoad = composer.rememberedValue();
            // QrLoadLambda is rebuilt only when the context or the coroutine scope changes. The
            // states it holds are stable, so newer values are read from them directly.
            if (generateKeysChanged || generateOnLoad == empty) {
                generateOnLoad = new QrLoadLambda(qrValue$delegate, autoStarted$delegate, context, coroutineScope, isLoading$delegate, loadingText$delegate, qrError$delegate, expiresAt$delegate, qrValue2$delegate, isRefreshing$delegate, null);
                composer.updateRememberedValue(generateOnLoad);
            }
            ComposeEffects.effect((BinaryCallback) generateOnLoad, composer, qrValue);
            // (dirty & 14) == 4 is true when teamId's slot reads changed. Together with a changed
            // context, this rebuilds the loader so it captures the new id.
            boolean loadKeysChanged = composer.changedInstance(context) | (dirty & 14) == 4;
            Object loadTeam = composer.rememberedValue();
            if (loadKeysChanged || loadTeam == empty) {
                ScopeFactory loader = new ScopeFactory(context, teamId, loadingText$delegate, qrValue$delegate, null, (byte) 13);
                composer.updateRememberedValue(loader);
                loadTeam = loader;
            }
            ComposeEffects.effect((BinaryCallback) loadTeam, composer, teamId);
            // Remaining seconds come from whole-millisecond difference divided by 1000 and
            // truncated, then floored at 0. Example: expiresAt 65,999 and now 5,000 give 60,999 /
            // 1000 = 60. With expiresAt still 0 the difference is negative, so the result is 0.
            long remaining = (((Number) expiresAt$delegate.getValue()).longValue() - ((Number) currentTime$delegate.getValue()).longValue()) / 1000L;
            long remainingSeconds = remaining < 0L ? 0L : remaining;
            // The confirm button's ComposableActionLambda captures the scope, the refreshing flag, both
            // QR value states, the loading states, the error, the expiry and the context.
            ScopeLambda confirmButton = ComposableLambdaFactory.create(226677943, new ComposableActionLambda(coroutineScope, isRefreshing$delegate, qrValue2$delegate, qrValue$delegate, isLoading$delegate, loadingText$delegate, qrError$delegate, expiresAt$delegate, context), composer);
            ScopeLambda dismissButton = ComposableLambdaFactory.create(901838069, new ActionBuilder(onDismiss, (byte) 18), composer);
            ScopeLambda qrContent = ComposableLambdaFactory.create(-232905390, new ComposeLambda4(remainingSeconds, qrValue$delegate, context, onMessage, qrError$delegate, isLoading$delegate, loadingText$delegate, isRefreshing$delegate, qrValue2$delegate), composer);
            // 1772598 at the other dialog call sites equals 0x1b0c36. Here the low 6 bits are
            // cleared (0x1b0c30) and replaced by onDismiss's real slot, (dirty >> 3) & 14, so the
            // dialog can see when onDismiss changes.
            ExitLambda.dialog(onDismiss, confirmButton, null, dismissButton, TransitionDefaults.qrDialogTitle, qrContent, null, 0L, 0L, 0L, 0L, null, composer, ((dirty >> 3) & 14) | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ComposeBuilder restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block replays the three arguments with the original changed value.
            restartScope.block = new InviteCodeLambda(teamId, onDismiss, onMessage, changed, (byte) 13);
        }
    }

    /**
     * Starts QR generation for the loaded team: it marks the dialog as loading, switches the
     * loading text and launches InviteQrContinuation on the IO dispatcher with every state it must
     * update.
     */
    public static final void generateQrCode(Context context, TaskScope coroutineScope, MutableValue qrValue, MutableValue loading, MutableValue loadingText, MutableValue qrError, MutableValue expiresAt, MutableValue isRefreshing, MutableValue qrValue2, String teamId) {
        TeamInfo value = (TeamInfo) qrValue.getValue();
        // Returns early when no team info is loaded yet or a generation is already running, so
        // repeated taps or effect runs start at most one job at a time.
        if (value == null || ((Boolean) loading.getValue()).booleanValue()) {
            return;
        }
        // Loading is set before the launch, so a second call arriving before the job runs sees
        // true and returns at the guard above.
        loading.setValue(Boolean.TRUE);
        loadingText.setValue(context.getString(R.string.comp_qr_generating));
        CoroutineDispatcherHolder defaultDispatcher = DefaultValues2.DEFAULT_VALUE;
        // The continuation receives the context, the team info, the team id and the error, expiry,
        // loading, loading-text, refreshing and second QR states, so results reach the UI only
        // through those states.
        CoroutineLauncher.launch(coroutineScope, IoDispatcher2.io, null, new InviteQrContinuation(context, value, teamId, qrError, expiresAt, loading, loadingText, isRefreshing, qrValue2, null), 2);
    }

    /**
     * Builds the 24 by 24 scanner icon on first call and stores it in the static cache, which
     * every later call returns without rebuilding.
     */
    public static final StyleKey getQrCodeScannerIcon() {
        StyleKey cached = TeamDialogsKt.qrCodeScannerIcon;
        if (cached != null) {
            return cached;
        }
        // The icon is named Filled.QrCodeScanner with 24-unit size and viewport. All shapes go
        // into one path with a solid black fill.
        IconBuilder builder = new IconBuilder("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = ThemeSizes.defaultFillType;
        SolidPaint paint = new SolidPaint(ColorValue.BLACK);
        PathBuilder pathBuilder = new PathBuilder((byte) 0);
        // Top-left finder: an inner square from 6.5 to 9.5 and an outer 6-unit square from 5 to 11
        // on both axes.
        pathBuilder.moveTo(9.5f, 6.5f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.horizontalLineTo(9.5f);
        pathBuilder.moveTo(11.0f, 5.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(6.0f);
        pathBuilder.verticalLineTo(5.0f);
        pathBuilder.lineTo(11.0f, 5.0f);
        pathBuilder.close();
        // Bottom-left finder: the same shapes moved down by 8 units, spanning 13 to 19 vertically.
        pathBuilder.moveTo(9.5f, 14.5f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.horizontalLineTo(9.5f);
        pathBuilder.moveTo(11.0f, 13.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(6.0f);
        pathBuilder.verticalLineTo(13.0f);
        pathBuilder.lineTo(11.0f, 13.0f);
        pathBuilder.close();
        // Top-right finder: the same shapes moved right by 8 units, spanning 13 to 19
        // horizontally.
        pathBuilder.moveTo(17.5f, 6.5f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.horizontalLineTo(17.5f);
        pathBuilder.moveTo(19.0f, 5.0f);
        pathBuilder.horizontalLineToRelative(-6.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.horizontalLineToRelative(6.0f);
        pathBuilder.verticalLineTo(5.0f);
        pathBuilder.lineTo(19.0f, 5.0f);
        pathBuilder.close();
        // Lower-right data area: 1.5-unit squares on a checker grid between 13 and 19 on both
        // axes.
        pathBuilder.moveTo(13.0f, 13.0f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineTo(13.0f);
        pathBuilder.verticalLineTo(13.0f);
        pathBuilder.close();
        pathBuilder.moveTo(14.5f, 14.5f);
        pathBuilder.horizontalLineTo(16.0f);
        pathBuilder.verticalLineTo(16.0f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineTo(14.5f);
        pathBuilder.close();
        pathBuilder.moveTo(16.0f, 13.0f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineTo(16.0f);
        pathBuilder.verticalLineTo(13.0f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 16.0f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineTo(13.0f);
        pathBuilder.verticalLineTo(16.0f);
        pathBuilder.close();
        pathBuilder.moveTo(14.5f, 17.5f);
        pathBuilder.horizontalLineTo(16.0f);
        pathBuilder.verticalLineTo(19.0f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineTo(17.5f);
        pathBuilder.close();
        pathBuilder.moveTo(16.0f, 16.0f);
        pathBuilder.horizontalLineToRelative(1.5f);
        pathBuilder.verticalLineToRelative(1.5f);
        pathBuilder.horizontalLineTo(16.0f);
        pathBuilder.verticalLineTo(16.0f);
        pathBuilder.close();
        pathBuilder.moveTo(17.5f, 14.5f);
        pathBuilder.horizontalLineTo(19.0f);
        pathBuilder.verticalLineTo(16.0f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineTo(14.5f);
        pathBuilder.close();
        pathBuilder.moveTo(17.5f, 17.5f);
        pathBuilder.horizontalLineTo(19.0f);
        pathBuilder.verticalLineTo(19.0f);
        pathBuilder.horizontalLineToRelative(-1.5f);
        pathBuilder.verticalLineTo(17.5f);
        pathBuilder.close();
        // Four L-shaped corner brackets, 5 units long and 2 thick, at the four corners of the 2 to
        // 22 frame.
        pathBuilder.moveTo(22.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineTo(2.0f);
        pathBuilder.horizontalLineToRelative(5.0f);
        pathBuilder.verticalLineTo(7.0f);
        pathBuilder.close();
        pathBuilder.moveTo(22.0f, 22.0f);
        pathBuilder.verticalLineToRelative(-5.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(3.0f);
        pathBuilder.horizontalLineToRelative(-3.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineTo(22.0f);
        pathBuilder.close();
        pathBuilder.moveTo(2.0f, 22.0f);
        pathBuilder.horizontalLineToRelative(5.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.verticalLineToRelative(-3.0f);
        pathBuilder.horizontalLineTo(2.0f);
        pathBuilder.verticalLineTo(22.0f);
        pathBuilder.close();
        pathBuilder.moveTo(2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(5.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.horizontalLineToRelative(3.0f);
        pathBuilder.verticalLineTo(2.0f);
        pathBuilder.horizontalLineTo(2.0f);
        pathBuilder.close();
        // The path nodes are added once, then the built icon is both stored in the cache and
        // returned.
        IconBuilder.addPath(builder, pathBuilder.nodes, 0, paint);
        return TeamDialogsKt.qrCodeScannerIcon = builder.build();
    }

    /**
     * Calls the leaveTeam cloud function and returns a pair: (TRUE, null) on success, (FALSE,
     * message) when the server reports failure, and (FALSE, null) when any exception is thrown. A
     * failure with a server reply therefore always carries a non-null message, at least "", which
     * lets callers tell it apart from an exception.
     */
    public static final KeyValuePair leaveTeam(Context context, String teamId, String userId) {
        try {
            ParseManager parseManager = ParseManager.getInstance();
            // The shared ParseManager is reinitialized with the context only when it reports not
            // initialized, before any cloud call is made.
            if (!parseManager.initialized) {
                parseManager.reinitialize(context, false);
            }
            String text = "";
            // A null team id or device id is sent as an empty string. userId is placed in the map
            // as given.
            String safeTeamId = teamId == null ? "" : teamId;
            KeyValuePair teamEntry = new KeyValuePair("teamId", safeTeamId);
            KeyValuePair userEntry = new KeyValuePair("userId", userId);
            String deviceId = parseManager.getOrCreateDeviceId();
            String safeDeviceId = deviceId == null ? "" : deviceId;
            // ParseCloud.callFunction is the synchronous form and blocks the calling thread until
            // the cloud function replies or throws.
            Map result = (Map) ParseCloud.callFunction("leaveTeam", MapBuilders.mapOf(teamEntry, userEntry, new KeyValuePair("deviceId", safeDeviceId)));
            if (result != null) {
                Object success = result.get("success");
                Boolean failure = Boolean.FALSE;
                // Only an explicit false success value counts as failure. Example: {"success":
                // false, "message": "x"} gives (FALSE, "x") and {"success": false} gives (FALSE,
                // "").
                if (Objects2.equal(success, failure)) {
                    Object rawMessage = result.get("message");
                    if (rawMessage != null) {
                        String messageText = rawMessage.toString();
                        if (messageText != null) {
                            text = messageText;
                        }
                    }
                    return new KeyValuePair(failure, text);
                }
            }
            // A null result, a missing success key or any value other than false are all treated
            // as success.
            return new KeyValuePair(Boolean.TRUE, null);
        } catch (Exception e) {
            // Any exception, including network errors and a failed cast of the result to Map, ends
            // here with a null message.
            return new KeyValuePair(Boolean.FALSE, null);
        }
    }
}
