/*
 * Stand-in for a renamed Compose internal: the scope a composable or pointer callback runs in.
 */
package unnamed;

public interface CallbackScope {
}
