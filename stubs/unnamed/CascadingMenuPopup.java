package unnamed;

/* Stand-in for AppCompat's cascading menu popup (renamed): submenus open beside their parent. */
public abstract class CascadingMenuPopup extends MenuPopupBase {
}
