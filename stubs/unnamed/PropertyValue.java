/* Stand-in for a library binding value (renamed) carrying one int, the first of a nested registration. */
package unnamed;

public final class PropertyValue {
    public final int value;

    public PropertyValue(int value) {
        this.value = value;
    }
}
