/*
 * A modifier chain under its shrunk name; d(other) is then(other).
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class qw4 extends UiModifier {
    public qw4(Modifier modifier) {
        super(modifier);
    }

    public qw4 d(Object other) {
        return then(other);
    }
}
