/*
 * Supplies each thread with its own Mac built from one shared CipherHolder, because a Mac instance
 * carries running state between update and doFinal calls.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// Gives every thread its own Mac, initialised with the configured algorithm and key.
public final class MacThreadLocal extends ThreadLocal<Mac> {
    public final CipherHolder config;

    public MacThreadLocal(CipherHolder config) {
        this.config = config;
    }

    /**
     * Runs on a thread's first get(). It obtains the algorithm through the MAC engine and
     * initialises it with the holder's key. A GeneralSecurityException goes to
     * ErrorReporter2.propagate, and null is returned if that call comes back.
     */
    @Override
    public final Mac initialValue() {
        CipherHolder holder = this.config;
        try {
            CryptoEngines macEngines = CryptoEngines.MAC;
            String algorithm = (String) holder.algorithm;
            Mac mac = (Mac) macEngines.engine.getInstance(algorithm);
            mac.init((SecretKeySpec) holder.keySpec);
            return mac;
        } catch (GeneralSecurityException e) {
            ErrorReporter2.propagate(e);
            return null;
        }
    }
}
