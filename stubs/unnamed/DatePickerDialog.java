/* Material 3's DatePickerDialog: the served one, the picker content in its column; shape, elevation and colours take the defaults. */
package unnamed;

import androidx.compose.material3.DatePickerDialog_androidKt;

public final class DatePickerDialog {
    private DatePickerDialog() {
    }

    public static void show(ActionFunction onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object shape,
            Object tonalElevation, Object colors, Object content, Composer composer, int changed) {
        Served.call("androidx.compose.material3.DatePickerDialog_androidKt", "DatePickerDialog-GmEhDVc", onDismiss,
                Served.slot(confirmButton), ComposeModifier.of(modifier), Served.slot(dismissButton), null, 0f, null, null,
                Served.scoped(content), composer.real, 0, 0xf0);
    }
}
