/*
 * Checked exception with a message, a cause, and an int code narrowed to a byte.
 */
package unnamed;

public final class CodedException extends Exception {

    public final byte code;

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = (byte) code;
    }
}
