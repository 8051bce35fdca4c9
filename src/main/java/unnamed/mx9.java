/* The metadata sub-message of a SettingsMessage2. */
package unnamed;

public final class mx9 {
}
