/*
 * Stand-in for AppCompat's support ActionMode (renamed).
 */
package unnamed;

public abstract class SupportActionMode {
}
