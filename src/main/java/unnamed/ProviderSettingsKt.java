/*
 * Builds the notification provider settings form and sends its changes through ParseCloud and
 * TeamCloudHelper. providerForm keeps the form state in remembered MutableValue slots, looks up
 * the selected entry in providers, launches a TeamWebhookConfigEffect and renders a PageScaffold plus
 * an optional confirmation dialog. The same MutableValue objects are passed by reference to the
 * effect, the content lambdas and the handlers, so a write from any of them is seen by the others.
 * submitWebhookConfig and confirmAndEnable read those values, set their first MutableValue to TRUE
 * before the background call, and leave the reply to a handler.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public abstract class ProviderSettingsKt {
    /**
     * A fixed, ordered list of five providers with string ids. The first and last entries pass
     * false and 0 for the flag and the final resource; the three middle ones pass true and a
     * resource id. providerForm starts with the id "email" selected and fails if no entry carries
     * the selected id.
     */
    public static final List providers = CollectionUtils2.listOf(new NotificationProvider[]{new NotificationProvider("email", R.string.ui_provider_email, EmailIcons.getIcon(), ColorUtils.argb(4279416821L), false, R.string.ui_email_hint, R.string.notif_email_url_ph, R.string.ui_team_email_helper, 0), new NotificationProvider("dingtalk", R.string.ui_provider_dingtalk, WebhookIcons.getIcon(), ColorUtils.argb(4279662591L), true, R.string.ui_webhook_hint, R.string.notif_webhook_url_ph_dingtalk, R.string.ui_helper_dingtalk, R.string.ui_secret_hint_dingtalk), new NotificationProvider("wecom", R.string.ui_provider_wecom, WebhookIcons.getIcon(), ColorUtils.argb(4278698336L), true, R.string.ui_webhook_hint, R.string.notif_webhook_url_ph_wecom, R.string.ui_helper_wecom, R.string.ui_secret_hint_wecom), new NotificationProvider("feishu", R.string.ui_provider_feishu, WebhookIcons.getIcon(), ColorUtils.argb(4281561343L), true, R.string.ui_webhook_hint, R.string.notif_webhook_url_ph_feishu, R.string.ui_helper_feishu, R.string.ui_secret_hint_feishu), new NotificationProvider("serverchan", R.string.ui_provider_serverchan, ServerChanIcons.getIcon(), ColorUtils.argb(4286270952L), false, R.string.notif_sendkey_label, R.string.notif_sendkey_ph, R.string.ui_serverchan_helper, 0)});

    /**
     * Renders the form. str, str2 and the Context are passed on to the effect, the content lambdas
     * and the dialog, and actionFunction goes into ActionContent. i carries the caller's change
     * bits, which are merged with this call's own bits before deciding whether to run.
     */
    public static final void providerForm(final String str, final String str2, final ActionFunction actionFunction, Composer composer, final int i) {
        NotificationProvider provider;
        // The group opened here is closed by endRestartGroup at the end, whether the body ran or
        // was skipped.
        composer.startRestartGroup(-1577033444);
        // Each parameter gets a two-bit slot: 4 or 2 for str, 32 or 16 for str2, 256 or 128 for
        // actionFunction, with the higher value meaning changed. With all three unchanged and i
        // equal to 0, i2 is 2+16+128 = 146, so (i2 & 147) != 146 is false and that is what
        // shouldExecute receives.
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | (composer.changedInstance(actionFunction) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The Context is read from AndroidLocals.localContext and captured by the effect, the
            // content and the dialog lambdas.
            final Context context = (Context) composer.consume(AndroidLocals.localContext);
            // Each rememberedValue/updateRememberedValue pair claims the next remembered slot, so
            // the 23 pairs below must keep their order and number on every run. The initial value
            // is stored only when the slot still holds the empty token.
            Object remembered = composer.rememberedValue();
            EmptyToken emptyToken = ComposerCompanion.empty;
            if (remembered == emptyToken) {
                // This slot holds the selected provider id; it starts as "email" and is matched
                // against provider.id below.
                remembered = States.mutableStateOf("email");
                composer.updateRememberedValue(remembered);
            }
            final MutableValue mutableValue = (MutableValue) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == emptyToken) {
                remembered2 = States.mutableStateOf("");
                composer.updateRememberedValue(remembered2);
            }
            final MutableValue mutableValue2 = (MutableValue) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == emptyToken) {
                remembered3 = States.mutableStateOf("");
                composer.updateRememberedValue(remembered3);
            }
            final MutableValue mutableValue3 = (MutableValue) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == emptyToken) {
                // Starts as the String "30", unlike the Integer 30 stored in a later slot, so the
                // two slots hold different types.
                remembered4 = States.mutableStateOf("30");
                composer.updateRememberedValue(remembered4);
            }
            final MutableValue mutableValue4 = (MutableValue) remembered4;
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == emptyToken) {
                remembered5 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered5);
            }
            final MutableValue mutableValue5 = (MutableValue) remembered5;
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == emptyToken) {
                remembered6 = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered6);
            }
            final MutableValue mutableValue6 = (MutableValue) remembered6;
            Object remembered7 = composer.rememberedValue();
            if (remembered7 == emptyToken) {
                remembered7 = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered7);
            }
            final MutableValue mutableValue7 = (MutableValue) remembered7;
            Object remembered8 = composer.rememberedValue();
            if (remembered8 == emptyToken) {
                remembered8 = States.mutableStateOf(8);
                composer.updateRememberedValue(remembered8);
            }
            final MutableValue mutableValue8 = (MutableValue) remembered8;
            Object remembered9 = composer.rememberedValue();
            if (remembered9 == emptyToken) {
                remembered9 = States.mutableStateOf(30);
                composer.updateRememberedValue(remembered9);
            }
            final MutableValue mutableValue9 = (MutableValue) remembered9;
            Object remembered10 = composer.rememberedValue();
            if (remembered10 == emptyToken) {
                remembered10 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered10);
            }
            final MutableValue mutableValue10 = (MutableValue) remembered10;
            Object remembered11 = composer.rememberedValue();
            if (remembered11 == emptyToken) {
                remembered11 = States.mutableStateOf(-1);
                composer.updateRememberedValue(remembered11);
            }
            final MutableValue mutableValue11 = (MutableValue) remembered11;
            Object remembered12 = composer.rememberedValue();
            if (remembered12 == emptyToken) {
                remembered12 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered12);
            }
            final MutableValue mutableValue12 = (MutableValue) remembered12;
            Object remembered13 = composer.rememberedValue();
            if (remembered13 == emptyToken) {
                remembered13 = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered13);
            }
            final MutableValue mutableValue13 = (MutableValue) remembered13;
            Object remembered14 = composer.rememberedValue();
            if (remembered14 == emptyToken) {
                remembered14 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered14);
            }
            final MutableValue mutableValue14 = (MutableValue) remembered14;
            Object remembered15 = composer.rememberedValue();
            if (remembered15 == emptyToken) {
                // These three slots start as null, unlike the Boolean and String slots, so code
                // reading them must accept a missing value.
                remembered15 = States.mutableStateOf(null);
                composer.updateRememberedValue(remembered15);
            }
            final MutableValue mutableValue15 = (MutableValue) remembered15;
            Object remembered16 = composer.rememberedValue();
            if (remembered16 == emptyToken) {
                remembered16 = States.mutableStateOf(null);
                composer.updateRememberedValue(remembered16);
            }
            final MutableValue mutableValue16 = (MutableValue) remembered16;
            Object remembered17 = composer.rememberedValue();
            if (remembered17 == emptyToken) {
                remembered17 = States.mutableStateOf(null);
                composer.updateRememberedValue(remembered17);
            }
            final MutableValue mutableValue17 = (MutableValue) remembered17;
            Object remembered18 = composer.rememberedValue();
            if (remembered18 == emptyToken) {
                remembered18 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered18);
            }
            final MutableValue mutableValue18 = (MutableValue) remembered18;
            Object remembered19 = composer.rememberedValue();
            if (remembered19 == emptyToken) {
                remembered19 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered19);
            }
            final MutableValue mutableValue19 = (MutableValue) remembered19;
            Object remembered20 = composer.rememberedValue();
            if (remembered20 == emptyToken) {
                remembered20 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered20);
            }
            final MutableValue mutableValue20 = (MutableValue) remembered20;
            Object remembered21 = composer.rememberedValue();
            if (remembered21 == emptyToken) {
                remembered21 = States.mutableStateOf(null);
                composer.updateRememberedValue(remembered21);
            }
            final MutableValue mutableValue21 = (MutableValue) remembered21;
            Object remembered22 = composer.rememberedValue();
            if (remembered22 == emptyToken) {
                remembered22 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered22);
            }
            final MutableValue mutableValue22 = (MutableValue) remembered22;
            Object remembered23 = composer.rememberedValue();
            if (remembered23 == emptyToken) {
                remembered23 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered23);
            }
            // The last remembered slot, passed only to ProviderFormBody.
            MutableValue mutableValue23 = (MutableValue) remembered23;
            // Find the provider whose id matches the current selection
            Iterator it = ((Iterable) providers).iterator();
            // Linear search that leaves provider null when the list ends without a match. If ids
            // repeat, the first matching entry wins.
            while (true) {
                if (!it.hasNext()) {
                    provider = null;
                    break;
                }
                provider = (NotificationProvider) it.next();
                if (provider.id.equals((String) mutableValue.getValue())) {
                    break;
                }
            }
            if (provider != null) {
                // The primary theme color is read during composition and handed to
                // ProviderFormBody.
                long themeColor = ThemePalette.primaryColor(composer);
                // The effect must be rebuilt when the Context instance changes, or when the str or
                // str2 slot carries exactly the changed bit: (i2 & 14) == 4 for str and (i2 & 112)
                // == 32 for str2.
                boolean changed = composer.changedInstance(context) | (i2 & 14) == 4 | (i2 & 112) == 32;
                Object effect = composer.rememberedValue();
                if (changed || effect == emptyToken) {
                    // The effect gets the same MutableValue objects as the form content, so any
                    // value it sets shows up in the form; the last argument is null.
                    effect = new TeamWebhookConfigEffect(context, str, str2, mutableValue13, mutableValue17, mutableValue14, mutableValue15, mutableValue16, mutableValue, mutableValue2, mutableValue5, mutableValue4, mutableValue8, mutableValue9, mutableValue7, mutableValue6, mutableValue10, mutableValue11, null);
                    composer.updateRememberedValue(effect);
                }
                EffectRunner.launch((BinaryCallback) effect, composer, Unit.INSTANCE);
                // The arguments follow the same order as ContentRenderer's call. ActionContent
                // fills the palette position, ProviderFormContent the leading position and
                // ProviderFormBody the border position. Each lambda is created through
                // ComposableLambdaFactory.create with its own fixed key.
                PageScaffold.render(null, ComposableLambdaFactory.create(-1967790120, new ActionContent(actionFunction, (byte) 21), composer), ComposableLambdaFactory.create(-1020623177, new ProviderFormContent(context, str, str2, provider, mutableValue19, mutableValue18, mutableValue14, mutableValue17, mutableValue21, mutableValue13, mutableValue5, mutableValue2, mutableValue3, mutableValue4, mutableValue8, mutableValue9, mutableValue7, mutableValue6, mutableValue15, mutableValue16, mutableValue, mutableValue10, mutableValue11, (byte) 1), composer), null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(-614211923, new ProviderFormBody(themeColor, mutableValue13, provider, mutableValue14, mutableValue5, mutableValue15, mutableValue16, mutableValue17, mutableValue22, mutableValue20, mutableValue, mutableValue2, mutableValue3, mutableValue23, mutableValue8, mutableValue9, mutableValue4, mutableValue6, mutableValue7, context, str, str2, mutableValue12, mutableValue18, mutableValue10, mutableValue11, mutableValue21), composer), composer, 805306800, 505);
                // mutableValue22 decides whether the dialog shows. Both branches open a replace
                // group under a different key, so the groups that follow stay aligned whether or
                // not it is shown.
                if (((Boolean) mutableValue22.getValue()).booleanValue()) {
                    composer.startReplaceGroup(1275322626);
                    Object dismissAction = composer.rememberedValue();
                    if (dismissAction == emptyToken) {
                        // Created once and remembered, so the dismiss action keeps the same object
                        // across recompositions; StateAction kind 29 receives mutableValue22.
                        dismissAction = new StateAction(mutableValue22, (byte) 29);
                        composer.updateRememberedValue(dismissAction);
                    }
                    AlertDialogs.show((ActionFunction) dismissAction, ComposableLambdaFactory.create(165420841, new WebhookUnbindConfirm(context, str, str2, mutableValue22, mutableValue20, mutableValue17, mutableValue14, mutableValue15, mutableValue16, mutableValue21, mutableValue2, mutableValue3, mutableValue5), composer), null, ComposableLambdaFactory.create(-1757829589, new StateContent(mutableValue22, (byte) 16), composer), DialogStyles.primary, DialogStyles.secondary, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endGroup(false);
                } else {
                    // An empty group under its own key stands in for the dialog while it is
                    // hidden.
                    composer.startReplaceGroup(1276126022);
                    composer.endGroup(false);
                }
            } else {
                // Reached only when the selected id matches no entry in providers.
                Failures.noSuchElement("Collection contains no element matching the predicate.");
                return;
            }
        } else {
            // No input calls for a run, so the body is not executed and the previous output is
            // kept.
            composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, its callback re-invokes the form with the
        // same str, str2, actionFunction and i.
        RequestState2 t = composer.endRestartGroup();
        if (t != null) {
            t.callback = new ProviderFormRestart(str, str2, actionFunction, i, (byte) 1);
        }
    }

    /**
     * Unboxes a Boolean state; a null value throws NullPointerException.
     */
    public static final boolean readFlag(MutableValue mutableValue) {
        return ((Boolean) mutableValue.getValue()).booleanValue();
    }

    /**
     * Reads the value the same way as readFlag.
     */
    public static final boolean readToggle(MutableValue mutableValue) {
        return ((Boolean) mutableValue.getValue()).booleanValue();
    }

    /**
     * Sends the webhook settings for provider to the saveTeamWebhookConfig cloud function.
     * mutableValue is set to TRUE and mutableValue2 is cleared before the call. Both are handed to
     * WebhookSaveHandler, which receives the reply together with listener and the remaining state.
     */
    public static final void submitWebhookConfig(NotificationProvider provider, Context context, String str, String str2, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9, MutableValue mutableValue10, MutableValue mutableValue11, MutableValue mutableValue12, MutableValue mutableValue13, MutableValue mutableValue14, MutableValue mutableValue15, MutableValue mutableValue16, MutableValue mutableValue17, WebhookSaveListener listener) {
        int expiringDays;
        String providerId = provider.id;
        mutableValue.setValue(Boolean.TRUE);
        mutableValue2.setValue(null);
        // The URL is trimmed, so spaces around it are never sent.
        String webhookUrl = StringUtils.trim((String) mutableValue3.getValue()).toString();
        boolean needsSecret = provider.needsSecret;
        // A provider without needsSecret always sends an empty secret, whatever the secret field
        // holds.
        String secret = needsSecret ? StringUtils.trim((String) mutableValue4.getValue()).toString() : "";
        boolean enabled = readFlag(mutableValue5);
        // Days are kept within 1..365: "400" becomes 365 and "0" becomes 1. When parseInt returns
        // null, the default 30 is used.
        Integer parsedDays = StringUtils2.parseInt((String) mutableValue6.getValue());
        if (parsedDays != null) {
            expiringDays = RangeUtils.coerceIn(parsedDays.intValue(), 1, 365);
        } else {
            expiringDays = 30;
        }
        // The hour is sent as stored, with no range check here.
        int reminderHour = ((Number) mutableValue7.getValue()).intValue();
        // Minutes are stored as either the full or the half hour
        int reminderMinute = ((Number) mutableValue8.getValue()).intValue() < 30 ? 0 : 30;
        Boolean remindExpired = (Boolean) mutableValue9.getValue();
        remindExpired.booleanValue();
        Boolean remindExpiring = (Boolean) mutableValue10.getValue();
        remindExpiring.booleanValue();
        WebhookSaveHandler handler = new WebhookSaveHandler(listener, mutableValue, context, str, str2, mutableValue11, mutableValue2, mutableValue12, mutableValue13, mutableValue14, mutableValue15, mutableValue3, mutableValue5, mutableValue6, mutableValue7, mutableValue8, mutableValue9, mutableValue10, mutableValue16, mutableValue17);
        // str is sent as teamId and str2 as deviceId; provider and the remaining fields are added
        // to the same map.
        HashMap params = ErrorFactory.hashMapOf("teamId", str, "deviceId", str2);
        params.put("provider", providerId);
        if (webhookUrl != null) {
            params.put("webhookUrl", webhookUrl);
        }
        if (secret != null) {
            params.put("secret", secret);
        }
        params.put("enabled", Boolean.valueOf(enabled));
        params.put("expiringDays", Integer.valueOf(expiringDays));
        params.put("reminderHour", Integer.valueOf(reminderHour));
        params.put("reminderMinute", Integer.valueOf(reminderMinute));
        params.put("remindExpired", remindExpired);
        params.put("remindExpiring", remindExpiring);
        // The signature is attached once every field is in the map, just before the call.
        RequestSigner.attachSignature(context, params);
        // The call returns at once; UnbindResultCallback kind 3 wraps handler, which receives the
        // result later.
        ParseCloud.callFunctionInBackground("saveTeamWebhookConfig", params, new UnbindResultCallback(handler, (byte) 3));
    }

    /**
     * Turns the legacy watch on when z is true, or off when it is false, for str and str2.
     * mutableValue is checked first and set to TRUE just before TeamCloudHelper is called. The
     * other states, provider and context are passed to LegacyWatchHandler.
     */
    public static final void confirmAndEnable(MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9, MutableValue mutableValue10, MutableValue mutableValue11, MutableValue mutableValue12, MutableValue mutableValue13, MutableValue mutableValue14, MutableValue mutableValue15, MutableValue mutableValue16, MutableValue mutableValue17, MutableValue mutableValue18, NotificationProvider provider, Context context, String str, String str2, boolean z) {
        // While mutableValue is TRUE the call does nothing, so repeated calls send no request
        // until something sets it back to FALSE.
        if (((Boolean) mutableValue.getValue()).booleanValue()) {
            return;
        }
        // Enabling needs mutableValue2 to be TRUE. Otherwise the ui_team_legacy_need_main message
        // goes into mutableValue3 and no request is made. Turning the watch off skips this check.
        if (z && !readFlag(mutableValue2)) {
            mutableValue3.setValue(context.getString(R.string.ui_team_legacy_need_main));
            return;
        }
        mutableValue.setValue(Boolean.TRUE);
        // Any earlier message is cleared before the new request.
        mutableValue3.setValue(null);
        TeamCloudHelper.setTeamLegacyWatchEnabled(context, str, str2, z, new LegacyWatchHandler(mutableValue, mutableValue4, mutableValue3, mutableValue5, mutableValue6, mutableValue7, mutableValue2, mutableValue8, mutableValue9, mutableValue10, mutableValue11, mutableValue12, mutableValue13, mutableValue14, mutableValue15, mutableValue16, mutableValue17, mutableValue18, provider, context, str, str2, z));
    }
}
