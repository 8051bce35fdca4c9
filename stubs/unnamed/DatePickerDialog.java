/* Stand-in for Material3's DatePickerDialog: shows the picker content, then the dismiss and confirm buttons, with no window of its own. */
package unnamed;

public final class DatePickerDialog {
    private DatePickerDialog() {
    }

    public static void show(ActionFunction onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object shape,
            Object tonalElevation, Object colors, Object content, Composer composer, int changed) {
        Nodes.content(content, null, composer);
        if (dismissButton != null) Nodes.content(dismissButton, null, composer);
        Nodes.content(confirmButton, null, composer);
    }
}
