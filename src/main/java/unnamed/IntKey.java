/*
 * Key wrapping one int: it equals any other IntKey with the same value, and its hash is the value
 * times 31, so 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends laa {
    public final int i;

    public IntKey(int i) {
        this.i = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntKey) && ((IntKey) obj).i == this.i;
    }

    @Override
    public final int hashCode() {
        return this.i * 31;
    }
}
