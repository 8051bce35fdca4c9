/*
 * Body of the team notification form: provider choice, the provider's address (and secret),
 * reminder days, time and switches, the load/save state, the legacy-watch switch (and, when on,
 * the button to its watch list) and the unbind button that opens the confirm dialog. Every edit
 * writes its state holder and marks the form dirty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import com.example.hxhapp.R;
import com.example.hxhapp.settings.TeamLegacyWatchActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lays out a single column, padded 16 inside the incoming padding, with 12 between rows. Rows read
 * the state holders during composition, and the click lambdas write them back. Rows that may
 * appear or vanish sit in replace groups with fixed keys, or keys per provider, so later rows keep
 * their slots. Changes to the legacy watch go to ProviderSettingsKt.confirmAndEnable, and saving
 * is left to ProviderFormContent.
 */
public final class ProviderFormBody implements ComposeLambda {
    public final long accent;
    public final NotificationProvider provider;
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue isLoading, isSaving, enabled, error, status, errorMessage, showDialog, initialized,
            selectedProvider, webhookUrl, secret, legacyBusy, hour, minute, days, remindExpiring, remindExpired, legacyInfo,
            dirty, legacyEnabled, legacyState, lastSaved;

    public ProviderFormBody(long accent, MutableValue isLoading, NotificationProvider provider, MutableValue isSaving,
            MutableValue enabled, MutableValue error, MutableValue status, MutableValue errorMessage,
            MutableValue showDialog, MutableValue initialized, MutableValue selectedProvider, MutableValue webhookUrl,
            MutableValue secret, MutableValue legacyBusy, MutableValue hour, MutableValue minute, MutableValue days,
            MutableValue remindExpiring, MutableValue remindExpired, Context context, String teamId, String deviceId,
            MutableValue legacyInfo, MutableValue dirty, MutableValue legacyEnabled, MutableValue legacyState,
            MutableValue lastSaved) {
        this.accent = accent;
        this.isLoading = isLoading;
        this.provider = provider;
        this.isSaving = isSaving;
        this.enabled = enabled;
        this.error = error;
        this.status = status;
        this.errorMessage = errorMessage;
        this.showDialog = showDialog;
        this.initialized = initialized;
        this.selectedProvider = selectedProvider;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.legacyBusy = legacyBusy;
        this.hour = hour;
        this.minute = minute;
        this.days = days;
        this.remindExpiring = remindExpiring;
        this.remindExpired = remindExpired;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.legacyInfo = legacyInfo;
        this.dirty = dirty;
        this.legacyEnabled = legacyEnabled;
        this.legacyState = legacyState;
        this.lastSaved = lastSaved;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ConfigValue theme = ConfigValue.DEFAULT;
        // The incoming padding goes on the full-width modifier before the inner 16 padding.
        // Children stack 12 apart and are aligned to the start.
        Nodes.layout(c, 0x5046, Mods.padding(RenderFactory.f(Mods.fillMaxWidth(null), padding), 16f),
                ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(new Spacing(12f, null)),
                        Alignment.Companion.getStart(), c.real, 0), () -> {
                    // The loading line and the error line may each be present or absent, so they
                    // share one replace group to keep the slots of later rows stable.
                    c.startReplaceGroup(0x5047);
                    if (ProviderSettingsKt.readFlag(isLoading)) {
                        Texts.text(c, StringResources.getText(R.string.comp_sec_loading, c), null, 0L, 0L, null, null, 0);
                    }
                    // Any non-null errorMessage is shown in the theme's error colour. It appears
                    // next to the loading line when both apply.
                    if (errorMessage.getValue() != null) {
                        Texts.text(c, errorMessage.getValue(), null, theme.error, 0L, null, null, 0);
                    }
                    c.end(false);
                    // One button is drawn per entry in ProviderSettingsKt.providers. Each is keyed
                    // by its label resource, so two providers sharing a label would also share a
                    // group key.
                    for (Object item : ProviderSettingsKt.providers) {
                        NotificationProvider each = (NotificationProvider) item;
                        c.startReplaceGroup(each.labelRes);
                        // Selecting only writes the provider id and marks the form dirty. Nothing
                        // is sent until the save button is pressed.
                        ActionFunction select = () -> {
                            selectedProvider.setValue(each.id);
                            dirty.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        };
                        Object label = ConfigFields.label(StringResources.getText(each.labelRes, c));
                        // The current provider is matched by id, not by object. It is drawn as a
                        // filled button, and the others as text buttons.
                        if (each.id.equals(provider.id)) {
                            ComposeComponents.button(select, null, true, null, null, null, null, null, label, c, 0, 0);
                        } else {
                            ComposeComponents.textButton(select, null, true, null, null, null, label, c, 0, 0);
                        }
                        c.end(false);
                    }
                    Texts.text(c, StringResources.getText(provider.helperRes, c), null, theme.secondaryText, 0L, null, null, 0);
                    // The fields take the dirty holder so that editing marks the form changed. The
                    // hint comes from the provider shown.
                    ConfigFields.field(c, webhookUrl, dirty, provider.hintRes);
                    c.startReplaceGroup(0x5048);
                    // The secret field exists only for providers that need one. Its group keeps
                    // the days field in the same slot when the provider changes.
                    if (provider.needsSecret) {
                        ConfigFields.field(c, secret, dirty, provider.secretHintRes);
                    }
                    c.end(false);
                    ConfigFields.field(c, days, dirty, R.string.notif_days_label);
                    // Locale.ROOT keeps the digits plain. For example, hour 7 and minute 5 render
                    // as 07:05 after the title. Hour and minute must hold integral numbers, or
                    // %02d throws.
                    String time = String.format(Locale.ROOT, "%s  %02d:%02d",
                            StringResources.getText(R.string.ui_time_picker_title, c), hour.getValue(), minute.getValue());
                    ComposeComponents.textButton((ActionFunction) () -> {
                        // Each tap steps the time by half an hour. A minute below 30 becomes 30.
                        // Otherwise the minute resets to 0 and the hour advances modulo 24. For
                        // example, 10:10 becomes 10:30, and 23:45 becomes 00:00.
                        int m = ((Number) minute.getValue()).intValue() < 30 ? 30 : 0;
                        minute.setValue(m);
                        if (m == 0) {
                            hour.setValue((((Number) hour.getValue()).intValue() + 1) % 24);
                        }
                        dirty.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null, ConfigFields.label(time), c, 0, 0);
                    // Each toggle writes its own holder and marks the form dirty.
                    ConfigFields.toggle(c, enabled, dirty, R.string.ui_member_enable_reminder);
                    ConfigFields.toggle(c, remindExpired, dirty, R.string.ui_member_remind_expired);
                    ConfigFields.toggle(c, remindExpiring, dirty, R.string.ui_member_remind_expiring);
                    boolean legacyOn = ProviderSettingsKt.readToggle(legacyEnabled);
                    // The label is the switch title, a full-width colon, and then either the "on"
                    // string or a dash when the watch is off.
                    String legacyText = StringResources.getText(R.string.ui_watch_switch_label, c) + "："
                            + (legacyOn ? StringResources.getText(R.string.ui_member_reminder_on, c) : "—");
                    // A tap asks confirmAndEnable for the opposite of the current state by passing
                    // !legacyOn. The button is disabled while legacyBusy is set, so two requests
                    // can't overlap.
                    ComposeComponents.textButton((ActionFunction) () -> {
                        // The watch can be turned on only while the team reminder itself is enabled.
                        ProviderSettingsKt.confirmAndEnable(legacyBusy, enabled, errorMessage, legacyEnabled, isLoading,
                                isSaving, error, status, selectedProvider, webhookUrl, secret, legacyInfo, days, hour, minute,
                                remindExpiring, remindExpired, dirty, provider, context, teamId, deviceId, !legacyOn);
                        return Unit.INSTANCE;
                    }, null, !ProviderSettingsKt.readFlag(legacyBusy), null, null, null, ConfigFields.label(legacyText),
                            c, 0, 0);
                    // The link to the watch list appears only while the watch is on.
                    if (legacyOn) {
                        // The watched items themselves are listed on the legacy watch screen.
                        ComposeComponents.textButton((ActionFunction) () -> {
                            context.startActivity(new Intent(context, TeamLegacyWatchActivity.class));
                            return Unit.INSTANCE;
                        }, null, true, null, null, null, ConfigFields.label(StringResources.getText(R.string.legacy_watch_desc, c)), c, 0, 0);
                    }
                    c.startReplaceGroup(0x5049);
                    // The status, error and last-saved lines each appear only when set, in that
                    // order. Only the error line gets the error colour; the others pass 0L.
                    for (MutableValue line : new MutableValue[]{status, error, lastSaved}) {
                        if (line.getValue() != null) {
                            Texts.text(c, String.valueOf(line.getValue()), null, line == error ? theme.error : 0L, 0L, null,
                                    null, 0);
                        }
                    }
                    // The unbind button appears only while reminders are enabled and is disabled
                    // during a save. A tap only opens the confirm dialog through showDialog.
                    if (ProviderSettingsKt.readFlag(enabled)) {
                        ComposeComponents.textButton((ActionFunction) () -> {
                            showDialog.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }, null, !ProviderSettingsKt.readFlag(isSaving), null, null, null,
                                ConfigFields.label(StringResources.getText(R.string.notif_unbind_confirm_btn, c)), c, 0, 0);
                    }
                    // Closes the group opened before the status lines. Every startReplaceGroup
                    // here must stay paired with an end.
                    c.end(false);
                });
        return Unit.INSTANCE;
    }
}
