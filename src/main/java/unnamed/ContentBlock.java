/*
 * One class for three CacheUiComponents blocks: the date dialog's confirm button (hands the picked
 * date, as text in the given format, to onDateSelected and closes the dialog), and the recompose
 * callbacks of showDialogHost and showTitledCard.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.Unit;

/**
 * The kind set by the constructor picks the role. Fields a to d hold different types for each
 * kind, and invoke casts them back in the same order.
 */
public final class ContentBlock implements BinaryCallback {
    private final byte kind;
    private Object a;
    private Object b;
    private Object c;
    private Object d;
    private Object e;
    private int changed;

    /**
     * Kind 0, the date dialog's confirm button. The result's state holds the DatePickerState, and
     * expanded is the flag that keeps the dialog shown.
     */
    public ContentBlock(ComposeResult result, ConfigAction onDateSelected, SimpleDateFormat format, MutableValue expanded) {
        this.kind = 0;
        this.a = result;
        this.b = onDateSelected;
        this.c = format;
        this.d = expanded;
    }

    /**
     * Kind 1 keeps the arguments of one showDialogHost call.
     */
    public ContentBlock(ActionFunction onDismiss, ComposeModifier modifier, DialogState state, TimestampResolver resolver, int changed) {
        this.kind = 1;
        this.a = onDismiss;
        this.b = modifier;
        this.c = state;
        this.d = resolver;
        this.changed = changed;
    }

    /**
     * Kind 2 keeps showTitledCard's arguments. That method takes the flags first and the composer
     * third, as the call below follows.
     */
    public ContentBlock(int changed, ConfigAction onValueChange, ComposeModifier modifier, String title, String nameText) {
        this.kind = 2;
        this.a = onValueChange;
        this.b = modifier;
        this.c = title;
        this.d = nameText;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer comp = (Composer) composer;
        if (kind == 1) {
            // For both restart kinds, bit 0 is set on the saved flags and the result goes through
            // ChangedFlags.update before the call.
            CacheUiComponents.showDialogHost((ActionFunction) a, (ComposeModifier) b, (DialogState) c, (TimestampResolver) d, comp,
                    ChangedFlags.update(changed | 1));
        } else if (kind == 2) {
            CacheUiComponents.showTitledCard(ChangedFlags.update(changed | 1), (ConfigAction) a, comp, (ComposeModifier) b, (String) c,
                    (String) d);
        } else {
            // Kind 0, and any kind other than 1 or 2, draws an enabled text button labelled with
            // the platform's OK string. Tapping it runs confirm.
            AddButtons.textButton(this::confirm, null, true, null, null, null, (BinaryCallback) (c2, ch) -> {
                TextComposables.text(StringResources.getText(android.R.string.ok, (Composer) c2), null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, (Composer) c2, 0, 0, 131070);
                return Unit.INSTANCE;
            }, comp, 0, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * The current DatePickerState is read at click time, so the date shown is the one sent, not
     * one captured when the button was built.
     */
    private Object confirm() {
        DatePickerState state = (DatePickerState) ((MutableValue) ((ComposeResult) a).state).getValue();
        Long millis = state.getSelectedDateMillis();
        // With no date picked, onDateSelected is not called, but the dialog still closes. A picked
        // date goes out as text in the given format; with a pattern such as yyyy-MM-dd the
        // callback receives the date in that form.
        if (millis != null) {
            ((ConfigAction) b).invoke(((SimpleDateFormat) c).format(new Date(millis)));
        }
        ((MutableValue) d).setValue(false);
        return Unit.INSTANCE;
    }
}
