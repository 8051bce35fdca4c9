/* A size modifier (renamed Compose size element) over a served Modifier. */
package unnamed;

import androidx.compose.ui.Modifier;

public class SizeModifier extends qw4 {
    public SizeModifier(Modifier modifier) {
        super(modifier);
    }
}
