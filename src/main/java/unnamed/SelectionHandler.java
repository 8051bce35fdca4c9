/*
 * The date dialog's picker (kind 3): shows the picked date and, on a tap, the framework's date
 * picker, whose choice becomes the picker state's selected date (UTC midnight).
 */
package unnamed;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;

public final class SelectionHandler implements BinaryCallback {
    public final ComposeResult result;
    public final byte kind;

    public SelectionHandler(ComposeResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        MutableValue holder = (MutableValue) result.state;
        DatePickerState state = (DatePickerState) holder.getValue();
        Context context = (Context) c.consume(CompositionLocals.localContext);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Long millis = state.getSelectedDateMillis();
        if (millis != null) utc.setTimeInMillis(millis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        format.setTimeZone(utc.getTimeZone());
        String shown = millis != null ? format.format(new Date(millis)) : "yyyy-MM-dd";
        ClickBoxes.box(c, 0x5e13, SizeModifiers.FILL_MAX_WIDTH, true, () -> {
            new android.app.DatePickerDialog(context, (view, y, m, d) -> {
                Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                picked.clear();
                picked.set(y, m, d);
                state.selectedDateMillis.setValue(picked.getTimeInMillis());
            }, utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH)).show();
            return Unit.INSTANCE;
        }, (BinaryCallback) (c2, ch) -> {
            TextComposables.text(shown, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0,
                    131070);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
