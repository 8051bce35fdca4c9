/*
 * A barcode payload and the date decoded with it.
 */
package unnamed;

public final class ParsedPair {
    public final Object code;
    public final Object date;

    public ParsedPair(String code, String date, byte kind) {
        this.code = code;
        this.date = date;
    }
}
