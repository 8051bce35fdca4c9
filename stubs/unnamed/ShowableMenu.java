package unnamed;

/* Stand-in for AppCompat's ShowableListMenu (renamed): a popup list that can be shown. */
public interface ShowableMenu {
    void show();

    void dismiss();

    boolean isShowing();
}
