/*
 * A fill-max-width or fill-max-size modifier under its shrunk name.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class w33 extends FillModifier {
    public w33(Modifier modifier) {
        super(modifier);
    }
}
