/* An authenticator account as entered: account, issuer, secret, algorithm, digits and period. */
package unnamed;

public final class ProfileData {
    public final Object accountName;
    public final Object issuer;
    public final Object secret;
    public final Object algorithmName;
    public final int digits;
    public final int period;

    public ProfileData(String accountName, String issuer, String secret, String algorithmName, int digits, int period) {
        this.accountName = accountName;
        this.issuer = issuer;
        this.secret = secret;
        this.algorithmName = algorithmName;
        this.digits = digits;
        this.period = period;
    }
}
