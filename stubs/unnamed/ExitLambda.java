/*
 * Stand-in for the renamed Material alert dialog (onDismissRequest, confirmButton, modifier,
 * dismissButton, title, text, shape, four colours, properties). Material is not served, so it is
 * drawn in the served ui Dialog window: a rounded surface column holding the title, the text and
 * a row with the dismiss and confirm buttons.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExitLambda {
    private ExitLambda() {
    }

    @SuppressWarnings("unchecked")
    public static void dialog(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, Composer composer, int changed, int changed1) {
        composer.startReplaceGroup(0x6e78);
        Function0<Unit> dismiss = () -> {
            if (onDismiss instanceof Function0) ((Function0<Object>) onDismiss).invoke();
            return Unit.INSTANCE;
        };
        Function2<androidx.compose.runtime.Composer, Integer, Unit> body = (served, flags) -> {
            Composer c = Composer.of(served);
            long surface = containerColor != 0L ? containerColor : ConfigValue.DEFAULT.containerColor;
            qw4 chain = Mods.padding(kj4.a(modifier, surface, shape != null ? shape : fa6.a(28f)), 24f);
            Nodes.layout(c, 0x6e79, chain, ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(new Spacing(16f, null)),
                    Alignment.Companion.getStart(), c.real, 0), () -> {
                if (title != null) Nodes.content(title, ColumnScopeInstance.INSTANCE, c);
                if (text != null) Nodes.content(text, ColumnScopeInstance.INSTANCE, c);
                Nodes.layout(c, 0x6e7a, Mods.fillMaxWidth(null), RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(),
                        Alignment.Companion.getCenterVertically(), c.real, 0), () -> {
                    if (dismissButton != null) Nodes.content(dismissButton, RowScopeInstance.INSTANCE, c);
                    if (confirmButton != null) Nodes.content(confirmButton, RowScopeInstance.INSTANCE, c);
                });
            });
            return Unit.INSTANCE;
        };
        AndroidDialog_androidKt.Dialog(dismiss, properties instanceof DialogProperties ? (DialogProperties) properties
                : new DialogProperties(), body, composer.real, 0, 0);
        composer.end(false);
    }
}
