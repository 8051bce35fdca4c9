/*
 * Builds a notification settings screen from composer-driven UI code. NotificationSettingsScreen
 * keeps about twenty state holders in remembered composer slots and picks the entry from PROVIDERS
 * that matches the selected key. It hands the same holders to an effect, three scaffold sections
 * and a confirm dialog, so all of them read and write one shared state. loadPersonalConfig sets
 * the loading flag and then sends a signed cloud request. The reply goes to a
 * NotificationSettingsState built over those same holders.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.PersonalDeviceSecret;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public abstract class NotificationSettingsUi {

    /**
     * Fixed provider table. Its order is the lookup order, and its keys are the values
     * selectedProviderState holds, so the default selection "email" matches the first entry. Each
     * entry passes a key, a label string, an icon, an ARGB color, a boolean flag, three string
     * resources and a last resource id. The flag is true only for dingtalk, wecom and feishu,
     * which are also the only entries with a nonzero last id; email and serverchan pass 0 there.
     */
    public static final List<ProviderSpec> PROVIDERS = CollectionUtils2.listOf(new ProviderSpec[]{
            new ProviderSpec(
                    "email",
                    R.string.ui_provider_email,
                    EmailIcons.getIcon(),
                    Colors.fromArgb(0xFF12B7F5L),
                    false,
                    R.string.ui_email_hint,
                    R.string.notif_email_url_ph,
                    R.string.ui_pers_email_helper,
                    0
            ),
            new ProviderSpec(
                    "dingtalk",
                    R.string.ui_provider_dingtalk,
                    WebhookIcons.getIcon(),
                    Colors.fromArgb(0xFF1677FFL),
                    true,
                    R.string.ui_webhook_hint,
                    R.string.notif_webhook_url_ph_dingtalk,
                    R.string.ui_helper_dingtalk,
                    R.string.ui_secret_hint_dingtalk
            ),
            new ProviderSpec(
                    "wecom",
                    R.string.ui_provider_wecom,
                    WebhookIcons.getIcon(),
                    Colors.fromArgb(0xFF07C160L),
                    true,
                    R.string.ui_webhook_hint,
                    R.string.notif_webhook_url_ph_wecom,
                    R.string.ui_helper_wecom,
                    R.string.ui_secret_hint_wecom
            ),
            new ProviderSpec(
                    "feishu",
                    R.string.ui_provider_feishu,
                    WebhookIcons.getIcon(),
                    Colors.fromArgb(0xFF3370FFL),
                    true,
                    R.string.ui_webhook_hint,
                    R.string.notif_webhook_url_ph_feishu,
                    R.string.ui_helper_feishu,
                    R.string.ui_secret_hint_feishu
            ),
            new ProviderSpec(
                    "serverchan",
                    R.string.ui_provider_serverchan,
                    ServerChanIcons.getIcon(),
                    Colors.fromArgb(0xFF7B4DE8L),
                    false,
                    R.string.notif_sendkey_label,
                    R.string.notif_sendkey_ph,
                    R.string.ui_serverchan_helper,
                    0
            )
    });

    /**
     * Draws the screen for one composer pass. action goes into ActionContent for the scaffold's
     * first content slot and into the restart callback. The method returns nothing: all output
     * goes through composer calls and the state holders it remembers.
     */
    public static final void NotificationSettingsScreen(
            final ActionFunction action,
            Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(1433416796);
        // Bit 4 marks action as changed since the last pass and bit 2 marks it as unchanged, ORed
        // over the caller's flags. For example, with changed = 0 and the same action, dirty = 2,
        // so dirty & 3 == 2 and shouldExecute gets false as its second argument. With a new
        // action, dirty = 4, dirty & 3 = 0 and it gets true.
        int dirty = changed | (composer.changed(action) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The Context is read once per pass, and that one object goes to the effect, the
            // scaffold sections and the dialog body.
            final Context localContext = (Context) composer.consume(CompositionLocals.LocalContext);

            // Each rememberedValue and updateRememberedValue pair fills the next slot, so these
            // blocks must run in the same order on every pass. Adding, removing or moving one
            // would hand a stored state object to the wrong variable. A slot is filled only when
            // it still holds the EMPTY token, so the initial values here apply on the first pass
            // alone.
            Object slot = composer.rememberedValue();
            EmptyToken emptyToken = ComposeConstants.EMPTY;
            if (slot == emptyToken) {
                // The selection is stored as a provider key string. It must equal some
                // ProviderSpec.key, or the lookup below finds nothing.
                slot = States.mutableStateOf("email");
                composer.updateRememberedValue(slot);
            }
            MutableValue selectedProviderState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf("");
                composer.updateRememberedValue(slot);
            }
            MutableValue webhookUrlInputState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf("");
                composer.updateRememberedValue(slot);
            }
            MutableValue secretInputState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                // The day count is held as the text "7", like the other text inputs, not as a
                // number.
                slot = States.mutableStateOf("7");
                composer.updateRememberedValue(slot);
            }
            MutableValue daysInputState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue enabledState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(slot);
            }
            MutableValue remindExpiredState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(slot);
            }
            MutableValue notifyFailureState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                // Hour and minute start at 8 and 30, a default time of 08:30, stored as Integer
                // values.
                slot = States.mutableStateOf(8);
                composer.updateRememberedValue(slot);
            }
            MutableValue hourState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(30);
                composer.updateRememberedValue(slot);
            }
            MutableValue minuteState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(slot);
            }
            // Loading starts true, the same value loadPersonalConfig sets before its request, so
            // the first pass already sees the loading flag before any request has been made.
            MutableValue isLoadingState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue isSavingState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(null);
                composer.updateRememberedValue(slot);
            }
            MutableValue errorState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(null);
                composer.updateRememberedValue(slot);
            }
            MutableValue statusState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(null);
                composer.updateRememberedValue(slot);
            }
            MutableValue errorMessageState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(null);
                composer.updateRememberedValue(slot);
            }
            MutableValue lastSavedState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue isConfiguredState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue initializedState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue dirtyState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(null);
                composer.updateRememberedValue(slot);
            }
            MutableValue selectedDateState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue showDialogState = (MutableValue) slot;

            slot = composer.rememberedValue();
            if (slot == emptyToken) {
                slot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(slot);
            }
            MutableValue showDatePickerState = (MutableValue) slot;

            ProviderSpec selectedSpec = null;

            // Find the provider whose key matches the current selection.
            Iterator iterator = PROVIDERS.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // equals is called on the spec key, so a null selection simply matches nothing. A
                // non-String value would fail the cast instead.
                if (((ProviderSpec) element).key.equals((String) selectedProviderState.getValue())) {
                    selectedSpec = (ProviderSpec) element;
                    break;
                }
            }
            // With no match, Checks.failNoMatch is called and the method returns before the
            // effect, the scaffold or the dialog is set up.
            if (selectedSpec == null) {
                Checks.failNoMatch("Collection contains no element matching the predicate.");
                return;
            }

            // The time read through the composer goes only to ConfigFields.
            long currentTime = CurrentTime.read(composer);

            // The effect object is rebuilt only when the Context differs from the last pass or the
            // slot is new; otherwise the stored one is reused. Reuse works because every holder it
            // captures is itself remembered and stays the same object. Its arguments follow
            // loadPersonalConfig's parameter order, with a trailing null.
            boolean effectChanged = composer.changed(localContext);
            slot = composer.rememberedValue();
            if (effectChanged || slot == emptyToken) {
                slot = new ProviderConfigEffect(localContext, isLoadingState, errorMessageState, isSavingState,
                        errorState, statusState, selectedProviderState, webhookUrlInputState, enabledState,
                        daysInputState, hourState, minuteState, notifyFailureState, remindExpiredState, null);
                composer.updateRememberedValue(slot);
            }

            // The key passed is Unit.INSTANCE, which is the same object on every pass.
            Effects.run((BinaryCallback) slot, composer, Unit.INSTANCE);

            // The three content objects receive overlapping sets of the same holders, so a value
            // one section writes, such as isSavingState, is what the others read on the next pass.
            // ProviderFields gets the already resolved selectedSpec, and ConfigFields also gets
            // currentTime. The numeric arguments are passed through unchanged.
            ScaffoldKt.Scaffold(
                    null,
                    ComposableLambdaFactory.create(
                            999323672,
                            new ActionContent(action, (byte) 15),
                            composer
                    ),
                    ComposableLambdaFactory.create(
                            337734199,
                            new ProviderFields(localContext, selectedSpec, initializedState, isConfiguredState,
                                    isSavingState, errorMessageState, selectedDateState, isLoadingState, enabledState,
                                    webhookUrlInputState, secretInputState, daysInputState, hourState, minuteState,
                                    notifyFailureState, remindExpiredState, lastSavedState, errorState, statusState,
                                    selectedProviderState, (byte) 1),
                            composer
                    ),
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdaFactory.create(
                            -933137747,
                            new ConfigFields(currentTime, isLoadingState, selectedSpec, isSavingState, enabledState,
                                    errorState, statusState, lastSavedState, errorMessageState, showDialogState,
                                    dirtyState, selectedProviderState, webhookUrlInputState, secretInputState,
                                    showDatePickerState, hourState, minuteState, daysInputState, remindExpiredState,
                                    notifyFailureState, selectedDateState),
                            composer
                    ),
                    composer,
                    805306800,
                    505
            );

            // The two branches open replaceable groups with different keys, and each closes its
            // own, so the slot layout stays consistent whether or not the dialog is shown.
            if (readBoolean(showDialogState)) {
                composer.startReplaceableGroup(-1913427195);

                // The dismiss action captures only showDialogState, which is itself remembered, so
                // it is created once and needs no change check.
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == emptyToken) {
                    dismissAction = new OpenDialog(
                            showDialogState,
                            (byte) 27
                    );
                    composer.updateRememberedValue(dismissAction);
                }

                // The dialog body gets the Context and the holders it may change, including
                // dirtyState, selectedDateState and the input texts. The DismissAction content,
                // like the dismiss callback, captures only showDialogState.
                ConfirmDialog.show(
                        (ActionFunction) dismissAction,
                        ComposableLambdaFactory.create(
                                1145225257,
                                new BatchFormComposable(
                                        localContext,
                                        showDialogState,
                                        dirtyState,
                                        errorMessageState,
                                        isSavingState,
                                        errorState,
                                        statusState,
                                        selectedDateState,
                                        webhookUrlInputState,
                                        secretInputState,
                                        enabledState,
                                        (byte) 2
                                ),
                                composer
                        ),
                        null,
                        ComposableLambdaFactory.create(
                                1812607147,
                                new DismissAction(
                                        showDialogState,
                                        (byte) 4
                                ),
                                composer
                        ),
                        ViewGravityUtils.EASE_IN_OUT,
                        ViewGravityUtils.FAST_OUT,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        composer,
                        1772598,
                        16276
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1912626682);
                composer.end(false);
            }
        } else {
            // When shouldExecute returns false, the group's earlier output is kept and none of the
            // slots above are read or created.
            composer.skipToGroupEnd();
        }

        // endRestartGroup can return null, and then no callback is set. Otherwise the callback is
        // built from the caller's original changed flags and action, not from dirty.
        RequestState2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.callback = new ActionContent(changed, action);
        }
    }

    /**
     * Unboxes the held value. A null would throw NullPointerException and a non-Boolean would
     * throw ClassCastException, so only holders started with a Boolean fit here.
     */
    public static final boolean readBoolean(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Starts a background load of this device's notification config. It returns as soon as the
     * request is handed to ParseCloud, and the holders are filled later through the handler, not
     * by this method.
     */
    public static final void loadPersonalConfig(
            Context context,
            MutableValue isLoadingState,
            MutableValue errorMessageState,
            MutableValue isSavingState,
            MutableValue errorState,
            MutableValue statusState,
            MutableValue selectedProviderState,
            MutableValue webhookUrlInputState,
            MutableValue enabledState,
            MutableValue daysInputState,
            MutableValue hourState,
            MutableValue minuteState,
            MutableValue notifyFailureState,
            MutableValue remindExpiredState
    ) {
        // The loading flag is set and the old error message cleared before the request, so a
        // message from an earlier attempt does not carry over into this one.
        isLoadingState.setValue(Boolean.TRUE);
        errorMessageState.setValue(null);

        // The handler is given every holder it may fill. Note that errorMessageState comes last
        // here, although it is second in this method's parameters.
        // NotificationSettingsState names the holders by what they hold: isSavingState is isConfigured,
        // errorState and statusState the last reminder's status and error, notifyFailureState and
        // remindExpiredState remindExpired and remindExpiring.
        NotificationSettingsState handler = new NotificationSettingsState(context, isLoadingState, isSavingState, errorState,
                statusState, selectedProviderState, webhookUrlInputState, enabledState, daysInputState, hourState,
                minuteState, notifyFailureState, remindExpiredState, errorMessageState);

        HashMap<String, Object> requestData = new HashMap<>();
        // Both device fields are in the map before attachSignature receives it. Any field added
        // after that call would be put there after signing ran.
        requestData.put("deviceId", DeviceIds.getDeviceId(context));
        requestData.put("deviceSecret", PersonalDeviceSecret.getOrCreateSecret(context));
        RequestSigner.attachSignature(context, requestData);
        // callFunctionInBackground returns at once. The reply or error reaches the state holders
        // through the CloudFunctionCallback that wraps the handler and Context.
        ParseCloud.callFunctionInBackground("getPersonalNotificationConfig", requestData,
                new CloudFunctionCallback(handler, context, (byte) 3));
    }
}
