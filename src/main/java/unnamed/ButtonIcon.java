/*
 * The icon a panel header shows: a drawable resource id.
 */
package unnamed;

public final class ButtonIcon {
    public final int resId;

    public ButtonIcon(int resId) {
        this.resId = resId;
    }
}
