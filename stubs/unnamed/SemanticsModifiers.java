/* The semantics modifier (renamed): hands on to the served Modifier.semantics. */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static qw4 semantics(Object modifier, boolean mergeDescendants, ConfigAction properties) {
        return Mods.wrap(SemanticsModifierKt.semantics(UiModifier.of(modifier), mergeDescendants, (kotlin.jvm.functions.Function1) properties));
    }
}
