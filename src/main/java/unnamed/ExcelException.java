/*
 * Failure opening or unpacking a catalogue ZIP.
 */
package unnamed;

public class ExcelException extends Exception {
    public ExcelException(String message, Throwable cause) {
        super(message, cause);
    }
}
