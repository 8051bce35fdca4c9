/*
 * Stand-in for Compose UI's layer picture recorder factory under the name the app uses.
 */
package unnamed;

public final class RecomposerFactory {
}
