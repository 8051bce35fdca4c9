/*
 * Mutable holder of token, account and digest settings. issuer and salt default to "", algorithm
 * to "SHA1", and numbers to zero.
 */
package unnamed;

public final class DigestParams {
    public String token;
    public String account;
    public String issuer = "";
    public long counter;
    public int digits;
    public String algorithm = "SHA1";
    public long expiresAt;
    public int iterations;
    public String salt = "";
    public int keyLength;
}
