/*
 * Material 3's AlertDialog under a new name (onDismissRequest, confirmButton, modifier,
 * dismissButton, title, text, shape, four colours, properties): hands on to the served one; a
 * missing shape, colour or properties takes Material's default.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitLambda {
    private ExitLambda() {
    }

    @SuppressWarnings("unchecked")
    public static void dialog(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Composer composer, int changed, int changed1) {
        Function0<Unit> dismiss = () -> {
            if (onDismiss instanceof Function0) ((Function0<Object>) onDismiss).invoke();
            return Unit.INSTANCE;
        };
        Object s = Served.shape(shape);
        int d = Served.unset(Served.unset(Served.unset(Served.unset(Served.unset(0x1010, 128, s), 256, containerColor), 512, iconColor),
                1024, titleColor), 2048, textColor) | (properties instanceof androidx.compose.ui.window.DialogProperties ? 0 : 8192);
        Served.call("androidx.compose.material3.AndroidAlertDialog_androidKt", "AlertDialog-Oix01E0", dismiss,
                confirmButton != null ? Served.slot(confirmButton) : Served.slot(new ScopeLambda(0, false, null)),
                ComposeModifier.of(modifier), Served.slot(dismissButton), null, Served.slot(title), Served.slot(text), s, containerColor,
                iconColor, titleColor, textColor, 0f, properties, composer.real, 0, 0, d);
    }
}
