/*
 * Stand-in for AppCompat's support ActionMode under the name the app's code uses; it is the
 * served androidx.appcompat.view.ActionMode.
 */
package unnamed;

public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
