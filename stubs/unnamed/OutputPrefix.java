/* Stand-in for Tink's OutputPrefixType (renamed): how a ciphertext names its key. */
package unnamed;

public enum OutputPrefix {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

    public final int number;

    OutputPrefix(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
