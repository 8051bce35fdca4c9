/* Stand-in for a library binding value (renamed) carrying one int, the first of a nested registration. */
package unnamed;

public final class ClassFactory {
    public final int value;

    public ClassFactory(int value) {
        this.value = value;
    }
}
