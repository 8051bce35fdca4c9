package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

/* Stand-in for the renamed Compose positioned-callback element: the served onGloballyPositioned modifier. */
public final class AttachElement extends qw4 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AttachElement(AttachCallback callback) {
        super(OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier.Companion, (kotlin.jvm.functions.Function1) callback));
    }
}
