/*
 * Merged two-argument lambda: kind 14 re-runs ComposeStateHolder.Content with the captured change
 * bits (a restart block); kind 7 carries the composer a modifier fold materialises with (see
 * ComposeModifier.fold); kind 4 is a tap callback with nothing to do here. textField draws an
 * editable one-line field (the served BasicTextField) for a text value and its change callback,
 * with its label and placeholder.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TapHandler implements BinaryCallback {
    public final byte kind;
    public final Object target;
    public final int changed;

    public TapHandler(byte kind, Object target, int changed) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    public TapHandler(Object target, byte kind) {
        this(kind, target, 0);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 14) {
            ((ComposeStateHolder) target).Content(changed | 1, Composer.of(composer));
        }
        return Unit.INSTANCE;
    }

    /* value, onValueChange, label, ..., placeholder, ..., trailing content, ..., isError, ... */
    @SuppressWarnings("unchecked")
    public static void textField(String value, Object onValueChange, String label, Object a3, String placeholder,
            Object a5, Object trailing, boolean a7, boolean isError, Object a9, Composer composer, int changed,
            int defaults) {
        Function1<Object, Object> onChange = onValueChange instanceof Function1 ? (Function1<Object, Object>) onValueChange
                : text -> Unit.INSTANCE;
        ConfigValue theme = ConfigValue.DEFAULT;
        qw4 field = Mods.padding(kj4.a(SizeModifiers.FILL_MAX_WIDTH, isError ? theme.alertContainerColor : theme.containerColor,
                fa6.a(8f)), 12f, 10f, 0);
        Brush cursor;
        try {
            cursor = (Brush) androidx.compose.ui.graphics.SolidColor.class
                    .getConstructor(long.class, kotlin.jvm.internal.DefaultConstructorMarker.class)
                    .newInstance(theme.primary, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The label above the field (before it, so it names the field that follows), and the
        // placeholder while the field is empty.
        Function3<Function2<Object, Object, Object>, Object, Object, Object> decoration = (inner, c, flags) -> {
            Composer cc = Composer.of(c);
            column(cc, () -> {
                hint(value == null || value.isEmpty() ? placeholder : null, cc);
                inner.invoke(c, 0);
            });
            return Unit.INSTANCE;
        };
        column(composer, () -> {
            hint(label, composer);
            BasicTextFieldKt.BasicTextField(value == null ? "" : value, (Function1) onChange, field.modifier, true, false,
                    Texts.style(theme.textColor, TextUnits.sp(14), null, TextUnits.UNSPECIFIED),
                    KeyboardOptions.Companion.getDefault(), KeyboardActions.Companion.getDefault(), true, 1, 1,
                    VisualTransformation.Companion.getNone(), (Function1) (Function1<Object, Object>) r -> Unit.INSTANCE,
                    null, cursor, (Function3) decoration, composer.real, 0, 0, 0);
        });
    }

    private static void column(Composer composer, Runnable content) {
        Nodes.layout(composer, 0x7a60, Mods.fillMaxWidth(null), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), content);
    }

    private static void hint(String text, Composer composer) {
        if (text != null && !text.isEmpty()) {
            nh7.b(text, null, ConfigValue.DEFAULT.noteColor, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 0);
        }
    }
}
