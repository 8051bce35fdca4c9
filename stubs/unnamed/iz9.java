/*
 * A root modifier step under its shrunk name: d chains a onto the modifier (a adds nothing).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class iz9 {
    public static final Modifier a = Modifier.Companion;

    private iz9() {
    }

    public static qw4 d(Object modifier, Object step) {
        return Mods.wrap(UiModifier.of(modifier).then((Modifier) step));
    }
}
