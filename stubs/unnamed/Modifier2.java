/*
 * A text field's state as its modifier nodes read it: the value, whether it is enabled, and the
 * last text layout.
 */
package unnamed;

public class Modifier2 {
    public Object value;
    public boolean enabled = true;
    public Object layoutResult;

    public boolean isEnabled() {
        return enabled;
    }

    public Object textFieldValue() {
        return value;
    }
}
