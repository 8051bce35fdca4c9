/*
 * Stand-in for Compose UI's layer view factory under the name the app uses.
 */
package unnamed;

public final class ViewFactory {
}
