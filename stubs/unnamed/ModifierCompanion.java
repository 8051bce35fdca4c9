package unnamed;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's Modifier companion (renamed): the empty modifier chains start from. */
public final class ModifierCompanion extends UiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() {
        super(Modifier.Companion);
    }
}
