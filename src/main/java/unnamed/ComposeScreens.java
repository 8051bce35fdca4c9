/*
 * Provides the settings screen and its helper composables. Each function opens a restart group and
 * folds its arguments' change flags into a dirty value. It runs its body only when the composer
 * allows it, then registers a callback holding its arguments so it can be re-run. SettingsScreen
 * loads each setting once from SharedPreferences into remembered state and passes all of it to the
 * scaffold's content lambda. It then shows two dialogs driven by the collection and notification
 * expand flags. Remembered values are read by position, so the order of rememberedValue calls in
 * each function must stay fixed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.parse.ParseSyncManager;

import java.util.Arrays;
import java.util.Locale;

public abstract class ComposeScreens {
    /**
     * Draws a card whose header and body lambdas get the same three remembered states, so both see
     * the same values. Title and description start empty and text size starts at "15". With
     * changed 6, as SettingsScreen passes it, an unchanged content gives 6|16=22, and 22&19=18
     * makes the second condition false. A changed content gives 38, and 38&19=2 makes it true.
     */
    public static final void ActionCard(ActionFunction action, ComposeLambda content, UiComposer composer, int changed) {
        composer.startRestartGroup(841559503);
        int dirty = changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object cardTitleValue = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.EMPTY;
            // EMPTY marks a slot never filled. Only then is new state created and stored, so the
            // values survive recomposition.
            if (cardTitleValue == empty) {
                cardTitleValue = States.mutableStateOf("");
                composer.updateRememberedValue(cardTitleValue);
            }
            StateHolder cardTitle = (StateHolder) cardTitleValue;
            Object cardDescValue = composer.rememberedValue();
            if (cardDescValue == empty) {
                cardDescValue = States.mutableStateOf("");
                composer.updateRememberedValue(cardDescValue);
            }
            StateHolder cardDesc = (StateHolder) cardDescValue;
            Object cardTextSizeValue = composer.rememberedValue();
            if (cardTextSizeValue == empty) {
                cardTextSizeValue = States.mutableStateOf("15");
                composer.updateRememberedValue(cardTextSizeValue);
            }
            StateHolder cardTextSize = (StateHolder) cardTextSizeValue;
            ScopeLambda header = ComposableLambdaFactory.create(-144815993, new ActionCardHeader(content, cardTitle, cardDesc, cardTextSize, (byte) 9), composer);
            ScopeLambda scopeBodyLeading = ComposableLambdaFactory.create(530344133, new ActionSlotLambda(action, (byte) 12), composer);
            ScopeLambda body = ComposableLambdaFactory.create(-604399326, new ActionCardBody(cardTitle, cardDesc, cardTextSize, (byte) 13), composer);
            // action is passed both as the card's first argument and inside the ActionSlotLambda.
            AlertDialogs.show(action, header, null, scopeBodyLeading, CardSlots.DEFAULT_SHAPE, body, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback stores the original action, content and changed, so the card can be
            // re-run on its own.
            endRestartGroup.callback = new ActionCardRestart(action, content, changed, (byte) 22);
        }
    }

    /**
     * Where changed already carries bits for a parameter, those bits are kept. Otherwise the
     * composer is asked, and the higher value of each pair (4/2, 32/16, up to 1048576/524288) is
     * set when it reports a change.
     */
    public static final void SettingsScreen(ProductArchiveViewModel viewModel, ActionFunction onNavigateToMembers, ActionFunction onNavigateToProductBatch, ActionFunction onNavigateToWifiSettings, ActionFunction onNavigateToAuthenticator, ActionFunction onNavigateToSwitchUi, ActionFunction onNavigateToWebLogin, UiModifier modifier, UiComposer composer, int changed) {
        UiModifier modifier2;
        int dirty;
        composer.startRestartGroup(-996191965);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is set, the view model is compared by changedInstance rather
            // than changed.
            dirty = (((8 & changed) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onNavigateToMembers) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onNavigateToProductBatch) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onNavigateToWifiSettings) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onNavigateToAuthenticator) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onNavigateToSwitchUi) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedInstance(onNavigateToWebLogin) ? 1048576 : 524288;
        }
        int dirtyFlags = dirty | 12582912;
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 4793491) != 4793490)) {
            // uiState follows the view model's uiState and is read by SettingsContent, not here.
            FlowState uiState = FlowState.collectAsState(viewModel.uiState, composer);
            Context context = (Context) composer.consume(CompositionLocals.localContext);
            Object settingsCommonPrefsValue = composer.rememberedValue();
            EmptyToken empty = ComposeConstants.EMPTY;
            if (settingsCommonPrefsValue == empty) {
                // Opened once and kept in a slot. The file name is the package name plus
                // "_preferences", opened with mode 0.
                settingsCommonPrefsValue = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                composer.updateRememberedValue(settingsCommonPrefsValue);
            }
            SharedPreferences settingsCommonPrefs = (SharedPreferences) settingsCommonPrefsValue;
            Object defaultPrefsValue = composer.rememberedValue();
            if (defaultPrefsValue == empty) {
                defaultPrefsValue = PreferencesHelper.defaultPreferences(context);
                composer.updateRememberedValue(defaultPrefsValue);
            }
            SharedPreferences defaultPrefs = (SharedPreferences) defaultPrefsValue;
            // Each setting is read from the app preference file first, then from the default preferences
            Object datePickerStyleValue = composer.rememberedValue();
            if (datePickerStyleValue == empty) {
                String style = settingsCommonPrefs.getString("date_picker_style", null);
                if (style == null) {
                    style = defaultPrefs.getString("date_picker_style", null);
                }
                // If neither file holds the key, for example when nothing was ever saved, the
                // style falls back to "combination".
                if (style == null) {
                    style = "combination";
                }
                datePickerStyleValue = States.mutableStateOf(style);
                composer.updateRememberedValue(datePickerStyleValue);
            }
            StateHolder datePickerStyle = (StateHolder) datePickerStyleValue;
            Object quantitySaveModeValue = composer.rememberedValue();
            if (quantitySaveModeValue == empty) {
                String mode = settingsCommonPrefs.getString("quantity_save_mode", null);
                if (mode == null) {
                    mode = defaultPrefs.getString("quantity_save_mode", null);
                }
                // When neither file holds a value, saving falls back to "add" and importing to
                // "add_import".
                if (mode == null) {
                    mode = "add";
                }
                quantitySaveModeValue = States.mutableStateOf(mode);
                composer.updateRememberedValue(quantitySaveModeValue);
            }
            StateHolder quantitySaveMode = (StateHolder) quantitySaveModeValue;
            Object quantityImportModeValue = composer.rememberedValue();
            if (quantityImportModeValue == empty) {
                String mode = settingsCommonPrefs.getString("quantity_import_mode", null);
                if (mode == null) {
                    mode = defaultPrefs.getString("quantity_import_mode", null);
                }
                if (mode == null) {
                    mode = "add_import";
                }
                quantityImportModeValue = States.mutableStateOf(mode);
                composer.updateRememberedValue(quantityImportModeValue);
            }
            StateHolder quantityImportMode = (StateHolder) quantityImportModeValue;
            Object verticalDateLayoutValue = composer.rememberedValue();
            if (verticalDateLayoutValue == empty) {
                // The fallback is nested here: the default file's value, or false, becomes the
                // default for the read from the app file.
                verticalDateLayoutValue = States.mutableStateOf(settingsCommonPrefs.getBoolean("vertical_date_layout",
                        defaultPrefs.getBoolean("vertical_date_layout", false)));
                composer.updateRememberedValue(verticalDateLayoutValue);
            }
            StateHolder verticalDateLayoutState = (StateHolder) verticalDateLayoutValue;
            Object notifPrefsValue = composer.rememberedValue();
            if (notifPrefsValue == empty) {
                // Notification settings come from a separate file, AlarmPrefs, not from either
                // settings file.
                notifPrefsValue = context.getSharedPreferences("AlarmPrefs", 0);
                composer.updateRememberedValue(notifPrefsValue);
            }
            SharedPreferences notifPrefs = (SharedPreferences) notifPrefsValue;
            Object notificationEnabledValue = composer.rememberedValue();
            if (notificationEnabledValue == empty) {
                notificationEnabledValue = States.mutableStateOf(notifPrefs.getBoolean("notifications_enabled", false));
                composer.updateRememberedValue(notificationEnabledValue);
            }
            StateHolder notificationEnabledState = (StateHolder) notificationEnabledValue;
            Object alarmTimeValue = composer.rememberedValue();
            if (alarmTimeValue == empty) {
                // Formats the stored alarm as two-digit hour and minute. With nothing stored this
                // gives "08:30"; hour 7 and minute 5 give "07:05".
                alarmTimeValue = States.mutableStateOf(String.format(Locale.CHINA, "%02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(notifPrefs.getInt("alarm_hour", 8)),
                        Integer.valueOf(notifPrefs.getInt("alarm_minute", 30))}, 2)));
                composer.updateRememberedValue(alarmTimeValue);
            }
            StateHolder alarmTimeState = (StateHolder) alarmTimeValue;
            Object reminderDaysValue = composer.rememberedValue();
            if (reminderDaysValue == empty) {
                // Held as a String, the same type that is later used as the effect key.
                reminderDaysValue = States.mutableStateOf(String.valueOf(DaysConfig.reminderDays(context)));
                composer.updateRememberedValue(reminderDaysValue);
            }
            StateHolder reminderDaysState = (StateHolder) reminderDaysValue;
            Object notificationPermissionValue = composer.rememberedValue();
            if (notificationPermissionValue == empty) {
                notificationPermissionValue = States.mutableStateOf(null);
                composer.updateRememberedValue(notificationPermissionValue);
            }
            StateHolder notificationPermissionState = (StateHolder) notificationPermissionValue;
            // Each composition creates a new holder and fills it from the int remembered just
            // below.
            IntHolder lastSavedReminderDays = new IntHolder();
            Object savedReminderDays = composer.rememberedValue();
            if (savedReminderDays == empty) {
                savedReminderDays = Integer.valueOf(DaysConfig.reminderDays(context));
                composer.updateRememberedValue(savedReminderDays);
            }
            lastSavedReminderDays.value = ((Number) savedReminderDays).intValue();
            String reminderDaysKey = (String) reminderDaysState.getValue();
            // The current reminder text is the effect key, so the sync task is tied to that value.
            // The task receives the holder, the view model, and the days and permission states.
            ComposeEffects.runEffect(new ReminderDaysSyncTask(context, lastSavedReminderDays, viewModel, reminderDaysState, notificationPermissionState, null), composer, reminderDaysKey);
            DelayedCallback permissionContract = new DelayedCallback((byte) 3);
            // The permission callback is rebuilt when notifPrefs, the context or the view model
            // change. viewModelFlags equal to 4 means the view model was reported changed above,
            // and bit 8 asks again by identity.
            boolean callbackInvalid = composer.changedInstance(notifPrefs) | composer.changedInstance(context);
            int viewModelFlags = dirtyFlags & 14;
            callbackInvalid |= viewModelFlags == 4 || (dirtyFlags & 8) != 0 && composer.changedInstance(viewModel);
            Object permissionCallback = composer.rememberedValue();
            if (callbackInvalid || permissionCallback == empty) {
                permissionCallback = new NotificationAction(notifPrefs, context, viewModel, notificationEnabledState, (byte) 7);
                composer.updateRememberedValue(permissionCallback);
            }
            // Launcher results go to the remembered NotificationAction, which holds notifPrefs,
            // the context, the view model and the enabled state.
            ActivityLauncher2 launcher = RememberHelper.rememberCallback(permissionContract, (ResultCallback) permissionCallback, composer);
            Object personalSyncValue = composer.rememberedValue();
            if (personalSyncValue == empty) {
                personalSyncValue = States.mutableStateOf(ParseSyncManager.isPersonalSyncEnabled(context));
                composer.updateRememberedValue(personalSyncValue);
            }
            StateHolder personalSyncEnabled = (StateHolder) personalSyncValue;
            Object returnAlertValue = composer.rememberedValue();
            if (returnAlertValue == empty) {
                // Return-alert settings come only from the default preferences: enabled defaults
                // to true and match mode to "fuzzy".
                returnAlertValue = States.mutableStateOf(PreferencesHelper.defaultPreferences(context).getBoolean("return_alert_enabled", true));
                composer.updateRememberedValue(returnAlertValue);
            }
            StateHolder returnAlertEnabledState = (StateHolder) returnAlertValue;
            Object returnMatchModeValue = composer.rememberedValue();
            if (returnMatchModeValue == empty) {
                returnMatchModeValue = States.mutableStateOf(PreferencesHelper.defaultPreferences(context).getString("return_match_mode", "fuzzy"));
                composer.updateRememberedValue(returnMatchModeValue);
            }
            StateHolder returnMatchModeState = (StateHolder) returnMatchModeValue;
            Object notifExpandValue = composer.rememberedValue();
            if (notifExpandValue == empty) {
                // Both expand flags start false, so neither dialog shows on the first composition.
                // They control the two blocks after the scaffold.
                notifExpandValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(notifExpandValue);
            }
            StateHolder notifExpandState = (StateHolder) notifExpandValue;
            Object collectionExpandValue = composer.rememberedValue();
            if (collectionExpandValue == empty) {
                collectionExpandValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(collectionExpandValue);
            }
            StateHolder collectionExpandState = (StateHolder) collectionExpandValue;
            // The scaffold gets onNavigateToMembers in one slot lambda and the whole settings body
            // in its content lambda. Every state created above is passed in, so the content reads
            // and updates the same holders.
            ScaffoldComposable.render(
                    null,
                    ComposableLambdaFactory.create(-1759859489,
                        new ActionSlotLambda(onNavigateToMembers, (byte) 13), composer
                    ),
                     null,
                     null,
                     null,
                     0,
                    0L,
                    0L,
                     null,
                    ComposableLambdaFactory.create(1600538996,
                        new SettingsScreen(
                                settingsCommonPrefs,
                                defaultPrefs,
                                datePickerStyle,
                                quantitySaveMode,
                                quantityImportMode,
                                verticalDateLayoutState,
                                collectionExpandState,
                                uiState,
                                viewModel,
                        context,
                        notifPrefs,
                        launcher,
                                notificationEnabledState,
                                personalSyncEnabled,
                                reminderDaysState,
                                notificationPermissionState,
                                alarmTimeState,
                                onNavigateToWifiSettings,
                                onNavigateToAuthenticator,
                                returnAlertEnabledState,
                                returnMatchModeState,
                                notifExpandState,
                                onNavigateToProductBatch,
                                onNavigateToSwitchUi,
                                onNavigateToWebLogin
                                ),
                        composer
                    ),
                    composer, 805306416, 509);
            // Each branch opens its own replace group key, so the slots remembered inside the
            // dialog belong only to the shown branch.
            if ((Boolean) collectionExpandState.getValue()) {
                composer.startReplaceGroup(702887511);
                Object inputTextValue = composer.rememberedValue();
                if (inputTextValue == empty) {
                    inputTextValue = States.mutableStateOf("");
                    composer.updateRememberedValue(inputTextValue);
                }
                StateHolder inputText = (StateHolder) inputTextValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Wraps collectionExpandState. Tag 20 selects its behavior inside
                    // ActionWrapper.
                    dismissValue = new ActionWrapper(collectionExpandState, (byte) 20);
                    composer.updateRememberedValue(dismissValue);
                }
                ActionFunction onDismiss = (ActionFunction) dismissValue;
                // The confirm lambda receives the view model, the entered text and the expand
                // state, so it can use the input and the flag together.
                ScopeLambda confirmButton = ComposableLambdaFactory.create(1598041840, new InputConfirmLambda(viewModel, inputText, collectionExpandState, (byte) 3), composer);
                ScopeLambda dismissButton = ComposableLambdaFactory.create(877122418, new DismissButtonLambda(collectionExpandState, (byte) 0), composer);
                ScopeLambda inputField = ComposableLambdaFactory.create(-204256715, new FormattedDateTextComposable(inputText, (byte) 3), composer);
                AlertDialogs.show(onDismiss, confirmButton, null, dismissButton, CardSlots.ALT_SHAPE, inputField, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(704309791);
                composer.end(false);
            }
            if ((Boolean) notifExpandState.getValue()) {
                composer.startReplaceGroup(704345100);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionWrapper(notifExpandState, (byte) 17);
                    composer.updateRememberedValue(dismissValue);
                }
                ActionFunction onRequestImmediateSync = (ActionFunction) dismissValue;
                // Uses the same view-model change test as the permission callback, so
                // ContentLambda is rebuilt only on a view-model change or an empty slot.
                boolean viewModelChanged = viewModelFlags == 4 || (dirtyFlags & 8) != 0 && composer.changedInstance(viewModel);
                Object contentValue = composer.rememberedValue();
                if (viewModelChanged || contentValue == empty) {
                    contentValue = new ContentLambda(viewModel, notifExpandState, (byte) 3);
                    composer.updateRememberedValue(contentValue);
                }
                // changed 6 is the value traced in ActionCard's comment, so only a changed content
                // lambda forces the card to run.
                ActionCard(onRequestImmediateSync, (ComposeLambda) contentValue, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(704547871);
                composer.end(false);
            }
            // After a full run the restart callback receives the companion modifier. After a skip
            // it keeps the modifier it was given.
            modifier2 = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new SettingsScreenRestart(viewModel, onNavigateToMembers, onNavigateToProductBatch, onNavigateToWifiSettings, onNavigateToAuthenticator, onNavigateToSwitchUi, onNavigateToWebLogin, modifier2, changed);
        }
    }

    /**
     * Writes the same key and value to both files, so SettingsScreen's read of the app file, then
     * the default file, returns the new value. Both writes use apply and do not block for disk.
     */
    public static final void saveStringToPreferences(SharedPreferences primaryPrefs, SharedPreferences secondaryPrefs, String key, String value) {
        primaryPrefs.edit().putString(key, value).apply();
        secondaryPrefs.edit().putString(key, value).apply();
    }

    /**
     * Draws a weighted, padded element with a circular background whose accent follows the dark or
     * light theme. It takes no values of its own, so its second condition is just changed != 0.
     */
    public static final void PaddedIcon(int changed, UiComposer composer) {
        composer.startRestartGroup(-1574055991);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            RequestCache.render(Backgrounds.background(Modifiers.weight(RenderFactory.padding(Modifiers.EMPTY, 14.0F, 0.0F, 2), 1.0F), ThemeChecks.isDarkTheme(composer) ? ColorPalette.ACCENT_DARK : ColorPalette.ACCENT_LIGHT, CornerShapes.DEFAULT_SHAPE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new IntRestartLambda(changed, (byte) 23);
        }
    }

    public static final void ConfirmDialog(int changed, ActionFunction onClick, UiComposer composer, StyleKey style, String title, String message) {
        composer.startRestartGroup(-1749504992);
        // Each of the four arguments adds the higher or lower value of its pair depending on
        // whether the composer reports it changed.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16) | (composer.changed(style) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            long surfaceColor = HashSeeds.DEFAULT;
            ThemeHolder.render(onClick, Modifiers.EMPTY, false, null, surfaceColor, 0L, 0.0F, null, null, ComposableLambdaFactory.create(1270436843, new ConfirmDialogContent(style, title, message, (byte) 1), composer),
                    composer, dirty >> 9 & 14 | 24624, 1004);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new ConfirmDialogRestart(title, message, style, onClick, changed);
        }
    }

    /**
     * Builds one centered box node by hand. The label goes in bold with the primary color, and the
     * value goes in the secondary color.
     */
    public static final void LabeledValue(String label, String value, UiComposer composer, int changed) {
        composer.startRestartGroup(931678926);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            UiModifier paddedModifier = RenderFactory.margin(ModifierCompanion.INSTANCE, 4.0F, 4.0F, 0.0F, 0.0F, 12);
            pr4 measurePolicy = AlarmPrefs.rememberBoxMeasurePolicy(Alignments.CENTER, Cache.DEFAULT, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materializedModifier = ComposeUtils.composeSingle(composer, paddedModifier);
            composer.startReusableNode();
            // The node is created only while inserting and is otherwise reused. The measure
            // policy, local map and key hash are set before finish, and the modifier is set after
            // it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.DEFAULT);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdater.finish(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materializedModifier);
            LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec labelStyle = ((AppTypography) composer.consume(typographyKey)).labelStyle;
            FontWeight labelWeight = FontWeight.Bold;
            LocalKey colorsKey = ColorLocals.LOCAL_COLORS;
            TextComposables.text(label, null, ((ConfigValue) composer.consume(colorsKey)).primaryColor, 0L, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 14 | 1572864, 0,
                    131002);
            TextStyleSpec valueStyle = ((AppTypography) composer.consume(typographyKey)).valueStyle;
            // dirty >> 3 & 14 moves value's flags into the first slot for this call: 32 becomes 4
            // and 16 becomes 2.
            TextComposables.text(value, null, ((ConfigValue) composer.consume(colorsKey)).secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, dirty >> 3 & 14, 0,
                    131066);
            // end(true) closes the node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new LabeledValueRestart(label, value, changed, (byte) 4);
        }
    }

    /**
     * Loops while seekTo is not strictly between position and size. Each step calls moveNext,
     * reports onSeek when isEntryAt holds for the current position, then calls advance. When
     * position and seekTo are both 0 it returns at once, so seekTo 0 on a cursor at 0 does
     * nothing.
     */
    public static final void seekToPosition(SeekableCursor baseCursor, SeekListener onPositionSet, int seekTo) {
        while (seekTo <= baseCursor.position || seekTo >= baseCursor.size) {
            if (baseCursor.position != 0 || seekTo != 0) {
                baseCursor.moveNext();
                if (baseCursor.isEntryAt(baseCursor.position)) {
                    onPositionSet.onSeek();
                }
                baseCursor.advance();
            } else {
                return;
            }
        }
    }

    /* A settings section's header: the title in bold and the subtitle below it in the note colour. */
    public static final void f(String title, String subtitle, je3 composer, int changed) {
        TextComposables.text(title, null, 0L, TextUnits.sp(16), androidx.compose.ui.text.font.FontWeight.Companion.getBold(),
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
        TextComposables.text(subtitle, null, ConfigValue.DEFAULT.noteColor, TextUnits.sp(12), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 0);
    }
}
