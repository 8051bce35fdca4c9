/*
 * The renamed Material alert dialog under another name: hands on to ExitLambda.dialog.
 */
package unnamed;

public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * Unlike Material 3's AlertDialog, this takes no icon or tonalElevation.
     */
    public static void show(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Composer composer, int changed, int changed1) {
        ExitLambda.dialog(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconColor, titleColor, textColor, properties, composer, changed, changed1);
    }
}
