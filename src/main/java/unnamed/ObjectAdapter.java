/*
 * Holds one value: for animations a single float curve used for every step of a vector.
 */
package unnamed;

public final class ObjectAdapter implements VectorFunction {
    public final Object value;

    public ObjectAdapter(ObjectSource source) {
        this.value = source;
    }

    @Override
    public ObjectSource get(int index) {
        return (ObjectSource) value;
    }
}
