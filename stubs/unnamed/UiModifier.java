/*
 * A modifier chain under a second name; see ComposeModifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class UiModifier extends ComposeModifier {
    public UiModifier(Modifier modifier) {
        super(modifier);
    }
}
