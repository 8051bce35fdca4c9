/* Stand-in for Tink's ChaCha20Poly1305Key (renamed): builds the Tink key from variant, bytes and id requirement. */
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class ChaChaKey {
    private ChaChaKey() {
    }

    public static CryptoKey create(ChaChaVariant variant, SecretKeyBytes bytes, Integer idRequirement) throws GeneralSecurityException {
        return new CryptoKey(ChaCha20Poly1305Key.create(variant.variant,
                SecretBytes.copyFrom(bytes.bytes, InsecureSecretKeyAccess.get()), idRequirement));
    }
}
