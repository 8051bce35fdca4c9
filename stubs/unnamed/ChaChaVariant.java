/* Stand-in for Tink's ChaCha20Poly1305Parameters.Variant (renamed); hands on to the Tink variant. */
package unnamed;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

public enum ChaChaVariant {
    PREFIXED(ChaCha20Poly1305Parameters.Variant.TINK),
    LEGACY_PREFIXED(ChaCha20Poly1305Parameters.Variant.CRUNCHY),
    RAW(ChaCha20Poly1305Parameters.Variant.NO_PREFIX);

    public final ChaCha20Poly1305Parameters.Variant variant;

    ChaChaVariant(ChaCha20Poly1305Parameters.Variant variant) {
        this.variant = variant;
    }
}
