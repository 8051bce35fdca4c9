/*
 * The keys of an authenticated cipher: the MAC algorithm and key that each thread's Mac is built
 * from, and (for AES zip entries) the MAC calculator that checks the entry's authentication code.
 */
package unnamed;

import javax.crypto.spec.SecretKeySpec;

public final class CipherHolder {
    public final Object algorithm;
    public final Object keySpec;
    public final MacCalculator macCalculator;

    public CipherHolder(String algorithm, SecretKeySpec keySpec) {
        this.algorithm = algorithm;
        this.keySpec = keySpec;
        this.macCalculator = null;
    }

    public CipherHolder(MacCalculator macCalculator) {
        this.algorithm = null;
        this.keySpec = null;
        this.macCalculator = macCalculator;
    }
}
