/* Stand-in for Tink's Key (renamed): a parsed key; hands on to the Tink key it wraps. */
package unnamed;

public class CryptoKey {
    public final com.google.crypto.tink.Key key;

    public CryptoKey(com.google.crypto.tink.Key key) {
        this.key = key;
    }
}
