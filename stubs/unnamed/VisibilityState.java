/* Stand-in for Compose animation's EnterExitState (renamed). */
package unnamed;

public enum VisibilityState {
    PreEnter, Visible, PostExit
}
