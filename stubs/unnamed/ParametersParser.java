/* Stand-in for Tink's key parser (renamed): turns a serialized key into a key. */
package unnamed;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    CryptoKey parseParameters(SerializedKey serialized) throws GeneralSecurityException;
}
