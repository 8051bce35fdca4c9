/* Stand-in for a library binding value (renamed) carrying one int, the first of a nested registration. */
package unnamed;

public final class ri9 {
    public final int value;

    public ri9(int value) {
        this.value = value;
    }
}
