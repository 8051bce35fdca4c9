/* Stand-in for protobuf-lite's unpaired surrogate error (renamed). */
package unnamed;

public final class kw7 extends IllegalArgumentException {
    public kw7(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
