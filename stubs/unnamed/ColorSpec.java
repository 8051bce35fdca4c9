/* A fill-width modifier under the name the settings rows use. */
package unnamed;

import androidx.compose.ui.Modifier;

public class ColorSpec extends qw4 {
    public ColorSpec(Modifier modifier) {
        super(modifier);
    }
}
