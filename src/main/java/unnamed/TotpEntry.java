/*
 * One authenticator account with its decoded secret (null when it could not be decoded).
 */
package unnamed;

public final class TotpEntry {
    public final DigestParams params;
    public final byte[] secret;

    public TotpEntry(DigestParams params, byte[] secret) {
        this.params = params;
        this.secret = secret;
    }
}
