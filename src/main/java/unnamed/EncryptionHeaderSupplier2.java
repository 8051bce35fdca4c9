/*
 * Supplier over an AgileEncryptionHeader; the kind byte fixes what get returns. Kind 1 returns the
 * encrypted HMAC key and any other nonzero kind the encrypted HMAC value. Kind 0 returns
 * AgileEncryptionHeader.a applied to the header.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.poifs.crypt.agile.AgileEncryptionHeader;

public final class EncryptionHeaderSupplier2 implements Supplier {
    public final AgileEncryptionHeader header;
    public final byte kind;

    public EncryptionHeaderSupplier2(AgileEncryptionHeader agileEncryptionHeader, byte b) {
        this.kind = b;
        this.header = agileEncryptionHeader;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        AgileEncryptionHeader agileEncryptionHeader = this.header;
        switch (b) {
            case 0:
                return AgileEncryptionHeader.a(agileEncryptionHeader);
            case 1:
                return agileEncryptionHeader.getEncryptedHmacKey();
            default:
                return agileEncryptionHeader.getEncryptedHmacValue();
        }
    }
}
