/*
 * Exposes one shared AuthenticatorHolder, built from the byte 24.
 */
package unnamed;

public abstract class SharedDefaults3 {
    public static final AuthenticatorHolder DEFAULT_INSTANCE = new AuthenticatorHolder((byte) 24);
}
