/* Stand-in for a library binding value (renamed) carrying one int tag, the first of a nested registration. */
package unnamed;

public final class TagValue {
    public final int value;

    public TagValue(int value) {
        this.value = value;
    }
}
