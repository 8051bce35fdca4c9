/* Stand-in for Tink's SecretBytes (renamed): key material. */
package unnamed;

public final class SecretKeyBytes {
    public final byte[] bytes;

    public SecretKeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
