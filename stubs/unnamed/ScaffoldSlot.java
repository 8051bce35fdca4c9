/* The scaffold's slots, the ids its parts are subcomposed under. */
package unnamed;

public enum ScaffoldSlot {
    TopBar, MainContent, Snackbar, Fab, BottomBar
}
