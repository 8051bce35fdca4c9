/*
 * Body of the personal notification settings screen: provider choice, the provider's address (and
 * secret), reminder days, time and switches, the load/save state, and the unbind button that opens
 * the confirm dialog. Every edit writes its state holder and marks the form dirty.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import com.example.hxhapp.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigFields implements ComposeLambda {
    public final long accent;
    /**
     * The provider now selected: its key marks which provider button is filled, and its helper
     * text, hint, secret hint and requiresSecret shape the fields below.
     */
    public final NotificationProvider spec;
    public final MutableValue isLoading, isConfigured, enabled, error, status, lastSaved, errorMessage, showDialog, dirty,
            selectedProvider, webhookUrl, secret, showDatePicker, hour, minute, days, remindExpired, notifyFailure,
            selectedDate;

    public ConfigFields(long accent, MutableValue isLoading, NotificationProvider spec, MutableValue isConfigured,
            MutableValue enabled, MutableValue status, MutableValue error, MutableValue lastSaved,
            MutableValue errorMessage, MutableValue showDialog, MutableValue dirty, MutableValue selectedProvider,
            MutableValue webhookUrl, MutableValue secret, MutableValue showDatePicker, MutableValue hour,
            MutableValue minute, MutableValue days, MutableValue notifyFailure, MutableValue remindExpired,
            MutableValue selectedDate) {
        this.accent = accent;
        this.isLoading = isLoading;
        this.spec = spec;
        this.isConfigured = isConfigured;
        this.enabled = enabled;
        this.error = error;
        this.status = status;
        this.lastSaved = lastSaved;
        this.errorMessage = errorMessage;
        this.showDialog = showDialog;
        this.dirty = dirty;
        this.selectedProvider = selectedProvider;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.showDatePicker = showDatePicker;
        this.hour = hour;
        this.minute = minute;
        this.days = days;
        this.remindExpired = remindExpired;
        this.notifyFailure = notifyFailure;
        this.selectedDate = selectedDate;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ConfigValue theme = ConfigValue.DEFAULT;
        // A full-width column inside the given padding plus 16 on each side, with 12 between
        // children, aligned to the start.
        Nodes.layout(c, 0x4346, Mods.padding(RenderFactory.f(Mods.fillMaxWidth(null), padding), 16f),
                ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(new Spacing(12f, null)),
                        Alignment.Companion.getStart(), c.real, 0), () -> {
                    // Loading note and load error sit in one replace group and can both show at
                    // once.
                    c.startReplaceGroup(0x4347);
                    if (NotificationSettingsUi.readBoolean(isLoading)) {
                        Texts.text(c, StringResources.getText(R.string.comp_sec_loading, c), null, 0L, 0L, null, null, 0);
                    }
                    if (errorMessage.getValue() != null) {
                        Texts.text(c, errorMessage.getValue(), null, theme.error, 0L, null, null, 0);
                    }
                    c.end(false);
                    for (Object item : NotificationSettingsUi.PROVIDERS) {
                        NotificationProvider provider = (NotificationProvider) item;
                        // Keying each provider's group by its label resource keeps each button in
                        // its own slot if the list order changes.
                        c.startReplaceGroup(provider.labelRes);
                        // Selecting only writes the provider key and marks dirty; spec is not
                        // touched here, so the filled button and the field hints follow whatever
                        // spec this lambda was built with.
                        ActionFunction select = () -> {
                            selectedProvider.setValue(provider.key);
                            dirty.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        };
                        Object label = label(StringResources.getText(provider.labelRes, c));
                        // The provider matching spec gets a filled button; every other provider
                        // gets a text button.
                        if (provider.key.equals(spec.key)) {
                            ComposeComponents.button(select, null, true, null, null, null, null, null, label, c, 0, 0);
                        } else {
                            ComposeComponents.textButton(select, null, true, null, null, null, label, c, 0, 0);
                        }
                        c.end(false);
                    }
                    Texts.text(c, StringResources.getText(spec.helperRes, c), null, theme.secondaryText, 0L, null, null, 0);
                    field(c, webhookUrl, dirty, spec.hintRes);
                    c.startReplaceGroup(0x4348);
                    // The secret field exists only for providers that require one; the surrounding
                    // group keeps the slot layout steady when it appears or disappears.
                    if (spec.requiresSecret) {
                        field(c, secret, dirty, spec.secretHintRes);
                    }
                    c.end(false);
                    // field casts the state to String, so days must hold text, not a number.
                    field(c, days, dirty, R.string.notif_days_label);
                    // hour and minute must hold integers for %02d; hour 9 and minute 5 give the
                    // picker title, two spaces and "09:05".
                    String time = String.format(Locale.ROOT, "%s  %02d:%02d",
                            StringResources.getText(R.string.ui_time_picker_title, c), hour.getValue(), minute.getValue());
                    ComposeComponents.textButton((ActionFunction) () -> {
                        // Each click steps to the next half hour: 09:10 becomes 09:30 (hour
                        // unchanged), 09:30 or 09:45 becomes 10:00, and 23:45 wraps to 00:00
                        // through the modulo 24.
                        int m = ((Number) minute.getValue()).intValue() < 30 ? 30 : 0;
                        minute.setValue(m);
                        if (m == 0) {
                            hour.setValue((((Number) hour.getValue()).intValue() + 1) % 24);
                        }
                        dirty.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null, label(time), c, 0, 0);
                    toggle(c, enabled, dirty, R.string.ui_member_enable_reminder);
                    toggle(c, remindExpired, dirty, R.string.ui_member_remind_expired);
                    toggle(c, notifyFailure, dirty, R.string.comp_status_expiring);
                    c.startReplaceGroup(0x4349);
                    // Status, error and last-saved lines each show only when non-null; error uses
                    // the theme's error colour, the others pass 0L as their colour.
                    for (MutableValue line : new MutableValue[]{status, error, lastSaved}) {
                        if (line.getValue() != null) {
                            Texts.text(c, String.valueOf(line.getValue()), null, line == error ? theme.error : 0L, 0L, null,
                                    null, 0);
                        }
                    }
                    // The unbind button appears only while reminders are enabled, and it is
                    // clickable only when isConfigured reads true; a click just opens the confirm
                    // dialog.
                    if (NotificationSettingsUi.readBoolean(enabled)) {
                        ComposeComponents.textButton((ActionFunction) () -> {
                            showDialog.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }, null, NotificationSettingsUi.readBoolean(isConfigured), null, null, null,
                                label(StringResources.getText(R.string.notif_unbind_confirm_btn, c)), c, 0, 0);
                    }
                    c.end(false);
                });
        return Unit.INSTANCE;
    }

    /**
     * Wraps fixed text as button or field content; the composable draws it with the trailing
     * argument 1 instead of the 0 used elsewhere.
     */
    static BinaryCallback label(Object text) {
        return (composer, flags) -> {
            Texts.text((Composer) composer, text, null, 0L, 0L, null, null, 1);
            return Unit.INSTANCE;
        };
    }

    /* A text field bound to state; an edit also marks the form dirty. */
    static void field(Composer c, MutableValue state, MutableValue dirty, int labelRes) {
        // Any edit stores the new value and marks the form dirty in the same step, so the two
        // never disagree after typing.
        Function1<Object, Object> onChange = value -> {
            state.setValue(value);
            dirty.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        // The current state value is cast to String, so a non-String value in a bound state throws
        // here.
        TextFieldComposables.outlined((String) state.getValue(), onChange, Mods.fillMaxWidth(null), true, false, null,
                label(StringResources.getText(labelRes, c)), null, null, null, null, false, null, null, null, true, 1, 1,
                null, null, c, 0, 0, 0);
    }

    /* An on/off row bound to state; a click also marks the form dirty. */
    static void toggle(Composer c, MutableValue state, MutableValue dirty, int labelRes) {
        boolean on = NotificationSettingsUi.readBoolean(state);
        // The row reads label, a full-width colon, then the "on" text or an em dash when off.
        String text = StringResources.getText(labelRes, c) + "：" + (on ? StringResources.getText(R.string.ui_member_reminder_on, c) : "—");
        ComposeComponents.textButton((ActionFunction) () -> {
            // Writes the opposite of the value read at composition, so each click flips the switch
            // once.
            state.setValue(!on);
            dirty.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, null, true, null, null, null, label(text), c, 0, 0);
    }
}
