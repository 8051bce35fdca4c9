/* Stand-in for Compose's SubcomposeLayoutState (renamed), the state a dialog host's layout keeps; the host reads nothing from it. */
package unnamed;

public final class DialogState {
}
