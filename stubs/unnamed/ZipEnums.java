/*
 * ZIP method codes as this app's zip code keeps them: compression 1 store, 2 deflate, 3 AES
 * wrapper; encryption 2 standard, 3 strong, 4 AES; AES strength 1, 2, 3 for 128, 192, 256 bits
 * (zip4j enums, renamed in this app).
 */
package unnamed;

public final class ZipEnums {
    private ZipEnums() {
    }

    public static boolean matches(int value, int expected) {
        return value == expected;
    }

    /** Salt length in bytes for an AES key strength code. */
    public static int saltLength(int strength) {
        return strength == 1 ? 8 : strength == 2 ? 12 : 16;
    }

    /** Key length in bytes for an AES key strength code. */
    public static int keyLength(int strength) {
        return strength == 1 ? 16 : strength == 2 ? 24 : 32;
    }

    /** Compression code as stored in a header (0, 8, 99) to this app's code. */
    public static int compressionFromCode(int code) throws ZipExtractException {
        switch (code) {
            case 0: return 1;
            case 8: return 2;
            case 99: return 3;
            default: throw new ZipExtractException("Unknown compression method " + code);
        }
    }
}
