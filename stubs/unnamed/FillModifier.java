/*
 * A modifier that fills the available width or size.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class FillModifier extends qw4 {
    public FillModifier(Modifier modifier) {
        super(modifier);
    }
}
