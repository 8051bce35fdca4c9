/* Factories of JCE engines by algorithm name; MAC makes javax.crypto.Mac instances. */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class CryptoEngines {
    /* Makes one engine for an algorithm name. */
    public interface Engine {
        Object getInstance(String algorithm) throws GeneralSecurityException;
    }

    public static final CryptoEngines MAC = new CryptoEngines(Mac::getInstance);

    public final Engine engine;

    public CryptoEngines(Engine engine) {
        this.engine = engine;
    }
}
