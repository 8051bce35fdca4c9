package unnamed;

/* Stand-in for Material 3's AlertDialog under another renamed name: hands on to ExitLambda.dialog. */
public final class SheetHelper {
    private SheetHelper() {
    }

    public static void sheet(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Composer composer, int changed, int changed1) {
        ExitLambda.dialog(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor,
                titleColor, textColor, properties, composer, changed, changed1);
    }
}
