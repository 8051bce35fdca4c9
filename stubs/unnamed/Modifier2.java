/*
 * A modifier chain that also carries a text field's state as its nodes read it: the value,
 * whether it is enabled, and the last text layout.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public class Modifier2 extends qw4 {
    public Object value;
    public boolean enabled = true;
    public Object layoutResult;

    public Modifier2(Modifier modifier) {
        super(modifier);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TextFieldValue textFieldValue() {
        return (TextFieldValue) value;
    }
}
