/*
 * Material 3's OutlinedTextField under a new name (value, onValueChange, modifier, enabled,
 * readOnly, textStyle, label, placeholder, leading and trailing icons, supporting text, isError,
 * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape,
 * colours, then the change and defaults masks): hands on to the served one; a defaulted enabled
 * flag means enabled, the app's keyboard spec gives its options, and the text style, keyboard
 * actions and colours take Material's defaults.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldComposables {
    private TextFieldComposables() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void outlined(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText,
            boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object shape, Object colors, Composer composer, int changed, int changed1, int defaults) {
        Function1<Object, Object> onChange = onValueChange instanceof Function1 ? (Function1<Object, Object>) onValueChange
                : text -> Unit.INSTANCE;
        KeyboardOptions keyboard = keyboardOptions instanceof KeyboardSpec ? ((KeyboardSpec) keyboardOptions).options
                : keyboardOptions instanceof KeyboardOptions ? (KeyboardOptions) keyboardOptions
                : KeyboardOptions.Companion.getDefault();
        VisualTransformation transformation = visualTransformation instanceof VisualTransformation
                ? (VisualTransformation) visualTransformation : VisualTransformation.Companion.getNone();
        Object style = LayoutValue.served(textStyle);
        Shape s = Served.shape(shape);
        OutlinedTextFieldKt.OutlinedTextField(value == null ? "" : value, (Function1) onChange, ComposeModifier.of(modifier),
                (defaults & (1 << 3)) != 0 || enabled, readOnly, style instanceof TextStyle ? (TextStyle) style : null,
                Served.slot(label), Served.slot(placeholder), Served.slot(leadingIcon), Served.slot(trailingIcon), null, null,
                Served.slot(supportingText), isError, transformation, keyboard, null, singleLine,
                maxLines <= 0 ? (singleLine ? 1 : Integer.MAX_VALUE) : maxLines, minLines <= 0 ? 1 : minLines, null, s, null,
                composer.real, 0, 0, 0, Served.unset(Served.unset(0x510000, 32, style instanceof TextStyle ? style : null), 1 << 21, s));
    }
}
