/* Stand-in for a library binding value (renamed) carrying one int, the first of a nested registration. */
package unnamed;

public final class DexInfo1 {
    public final int value;

    public DexInfo1(int value) {
        this.value = value;
    }
}
