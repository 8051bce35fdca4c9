/*
 * A shared tag object identified by its kind byte; DEFAULT is the HTTP client's "no
 * authentication" value.
 */
package unnamed;

public final class AuthenticatorHolder {
    public static final AuthenticatorHolder DEFAULT = new AuthenticatorHolder((byte) 0);
    public static final AuthenticatorHolder INSTANCE = DEFAULT;

    public final byte kind;

    public AuthenticatorHolder(byte kind) {
        this.kind = kind;
    }
}
