/*
 * The empty modifier under its shrunk name.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class nw4 extends qw4 {
    public static final nw4 a = new nw4();

    nw4() {
        super(Modifier.Companion);
    }
}
