/* Stand-in for the Kotlin string-extension facade base (renamed) that the app's string helpers extend. */
package unnamed;

public abstract class StringHelperBase {
}
