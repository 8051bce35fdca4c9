/* Turns a typed sync password into a 256-bit key, the way the LAN sync key is derived (BatchDao.deriveKey). */
package unnamed;

public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static byte[] deriveKey(String password) {
        return BatchDao.deriveKey(password);
    }
}
