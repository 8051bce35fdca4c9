/* A row of totp_accounts (an authenticator account of a team). */
package unnamed;

public final class ProductEntity {
    public long id;
    public String accountId;
    public String issuer;
    public String accountName;
    public String secret;
    public int digits = 6;
    public int period = 30;
    public Object algorithm;
    public long createdAt;
    public int sortOrder;
}
