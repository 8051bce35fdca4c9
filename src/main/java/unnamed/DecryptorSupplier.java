/*
 * Returns one of three values from a POI Decryptor, chosen by kind, behind the Supplier interface.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.poifs.crypt.Decryptor;

public final class DecryptorSupplier
implements Supplier<Object> {

    public final byte kind;

    public final Decryptor decryptor;

    public DecryptorSupplier(Decryptor decryptor, byte kind) {
        this.kind = kind;
        this.decryptor = decryptor;
    }

    public final Object get() {
        byte kind = this.kind;
        Decryptor decryptor = this.decryptor;
        switch (kind) {
            default: {
                return decryptor.getIntegrityHmacValue();
            }
            case 1: {
                return decryptor.getIntegrityHmacKey();
            }
            // Kind 0 falls out of the switch to the verifier; kind 1 gives the HMAC key, and any
            // other kind gives the HMAC value.
            case 0: 
        }
        return decryptor.getVerifier();
    }
}
