/*
 * A modifier chain (the renamed Compose Modifier) over a served androidx.compose.ui.Modifier. Its
 * other names (UiModifier, qw4, ...) extend it in one line, and every chain built here is a qw4,
 * so it fits them all.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public class ComposeModifier {
    public final Modifier modifier;

    public ComposeModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    /* The served modifier behind any of the modifier names; the empty one for anything else. */
    public static Modifier of(Object value) {
        return value instanceof ComposeModifier ? ((ComposeModifier) value).modifier : Modifier.Companion;
    }

    /* This chain followed by another one. */
    public qw4 then(Object other) {
        return new qw4(modifier.then(of(other)));
    }

    public qw4 d(Object other) {
        return then(other);
    }

    public qw4 combine(Object other) {
        return then(other);
    }

    @SuppressWarnings("unchecked")
    public boolean allMatch(Object predicate) {
        return modifier.all((Function1<? super Modifier.Element, Boolean>) predicate);
    }

    /* Materialises the composed elements with the composer the operation carries. */
    public Object fold(Object operation, Object initial) {
        if (operation instanceof TapHandler && ((TapHandler) operation).target instanceof Composer) {
            Composer composer = (Composer) ((TapHandler) operation).target;
            return new qw4(ComposedModifierKt.materializeModifier(composer.real, modifier));
        }
        return this;
    }
}
