/* Stand-in for a library binding value (renamed) carrying one int, the first of a nested registration. */
package unnamed;

public final class Arity {
    public final int value;

    public Arity(int value) {
        this.value = value;
    }
}
