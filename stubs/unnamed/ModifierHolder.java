/* Stand-in for Compose's focus target node (renamed): whether its node may take focus. */
package unnamed;

public class ModifierHolder {
    public boolean canFocus = true;

    public void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }
}
