/*
 * Stand-in for the renamed Material outlined text field (value, onValueChange, modifier, enabled,
 * readOnly, textStyle, label, placeholder, leading and trailing icons, supporting text, isError,
 * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
 * shape, colours, then the change and defaults masks). Material is not served: it draws the label
 * above a rounded served BasicTextField; a defaulted enabled flag means enabled.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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

public final class TextFieldComposables {
    private TextFieldComposables() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void outlined(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText,
            boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object shape, Object colors, Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = (defaults & (1 << 3)) != 0 || enabled;
        boolean single = singleLine;
        int lines = maxLines <= 0 ? (single ? 1 : Integer.MAX_VALUE) : maxLines;
        int min = minLines <= 0 ? 1 : minLines;
        Function1<Object, Object> onChange = onValueChange instanceof Function1 ? (Function1<Object, Object>) onValueChange
                : text -> Unit.INSTANCE;
        ConfigValue theme = ConfigValue.DEFAULT;
        qw4 field = Mods.padding(kj4.a(SizeModifiers.FILL_MAX_WIDTH, isError ? theme.alertContainerColor : theme.containerColor,
                shape != null ? shape : fa6.a(4f)), 12f, 10f, 0);
        Brush cursor;
        try {
            cursor = (Brush) androidx.compose.ui.graphics.SolidColor.class
                    .getConstructor(long.class, kotlin.jvm.internal.DefaultConstructorMarker.class)
                    .newInstance(theme.primary, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Function3<Function2<Object, Object, Object>, Object, Object, Object> decoration = (inner, c, flags) -> {
            inner.invoke(c, 0);
            return Unit.INSTANCE;
        };
        KeyboardOptions keyboard = keyboardOptions instanceof KeyboardSpec ? ((KeyboardSpec) keyboardOptions).options
                : keyboardOptions instanceof KeyboardOptions ? (KeyboardOptions) keyboardOptions
                : KeyboardOptions.Companion.getDefault();
        VisualTransformation transformation = visualTransformation instanceof VisualTransformation
                ? (VisualTransformation) visualTransformation : VisualTransformation.Companion.getNone();
        Nodes.layout(composer, 0x7466, modifier, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), () -> {
            if (label != null) Nodes.content(label, ColumnScopeInstance.INSTANCE, composer);
            BasicTextFieldKt.BasicTextField(value == null ? "" : value, (Function1) onChange, field.modifier, isEnabled,
                    readOnly, Texts.style(theme.textColor, TextUnits.sp(14), null, TextUnits.UNSPECIFIED), keyboard,
                    KeyboardActions.Companion.getDefault(), single, lines, min, transformation,
                    (Function1) (Function1<Object, Object>) r -> Unit.INSTANCE, null, cursor, (Function3) decoration,
                    composer.real, 0, 0, 0);
        });
    }
}
