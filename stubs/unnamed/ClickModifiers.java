/* Compose's onSizeChanged modifier (renamed): hands the callback the served IntSize of each new size. */
package unnamed;

import androidx.compose.ui.layout.OnRemeasuredModifierKt;

import kotlin.Unit;

public final class ClickModifiers {
    private ClickModifiers() {}

    public static qw4 clickable(Object modifier, ConfigAction onSizeChanged) {
        return new qw4(OnRemeasuredModifierKt.onSizeChanged(UiModifier.of(modifier), size -> {
            onSizeChanged.invoke(size);
            return Unit.INSTANCE;
        }));
    }
}
