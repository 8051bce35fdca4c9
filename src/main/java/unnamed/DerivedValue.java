/* A derived state's current entry: the key it was derived from and the value derived for it. */
package unnamed;

public class DerivedValue {
    public final Object key;
    public final Object value;

    public DerivedValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
