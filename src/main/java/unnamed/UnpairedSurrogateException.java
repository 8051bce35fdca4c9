/*
 * Passes index, length and two fixed message fragments to ErrorFactory.format and uses the
 * resulting text as the exception message.
 */
package unnamed;

/**
 * IAE reporting the index of an unpaired surrogate and the length of the text. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(ErrorFactory.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}
