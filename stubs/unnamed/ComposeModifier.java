/*
 * A modifier chain under the name most screens use; see UiModifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class ComposeModifier extends UiModifier {
    public ComposeModifier(Modifier modifier) {
        super(modifier);
    }
}
