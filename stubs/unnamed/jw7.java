/* Stand-in for protobuf-lite's UTF-8 processor (renamed): kind 1 is the unsafe variant, 0 the safe one. */
package unnamed;

public final class jw7 {
    public final byte kind;

    public jw7(byte kind) {
        this.kind = kind;
    }
}
