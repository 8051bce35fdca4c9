/* Stand-in for Material3's DatePickerDialog: the alert dialog stand-in (ExitLambda) with the picker content as its body. */
package unnamed;

public final class DatePickerDialog {
    private DatePickerDialog() {
    }

    public static void show(ActionFunction onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object shape,
            Object tonalElevation, Object colors, Object content, Composer composer, int changed) {
        ExitLambda.dialog(onDismiss, confirmButton, modifier, dismissButton, null, content, shape, 0L, 0L, 0L, 0L, null, composer, 0, 0);
    }
}
