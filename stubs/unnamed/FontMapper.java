package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/* Stand-in for Compose's semantics modifier element (renamed): applies a semantics block. */
public final class FontMapper extends ComposeModifier {
    @SuppressWarnings("unchecked")
    public FontMapper(ConfigAction properties) {
        super(SemanticsModifierKt.semantics(Modifier.Companion, false, (Function1) properties));
    }
}
