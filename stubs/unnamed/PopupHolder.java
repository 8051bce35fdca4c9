/* Stand-in for a library popup holder (renamed): the weakly held anchor, the popup window and its thumbnail frame. */
package unnamed;

public class PopupHolder {
    public Object anchorRef;
    public Object popup;
    public Object thumbnail;
}
