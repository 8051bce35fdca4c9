/*
 * Returns an ObjectAdapter configured with this factory's mode only when the requested raw type is
 * exactly Object, and null for every other type.
 */
package unnamed;

public final class ObjectTypeAdapterFactory implements AdapterFactory {
    public final int mode;

    public ObjectTypeAdapterFactory(int mode) {
        this.mode = mode;
    }

    @Override // unnamed.AdapterFactory
    public final JsonAdapter create(TaskExecutor2 task, TypeRef fieldCoder) {
        if (fieldCoder.rawType == Object.class) {
            return new ObjectAdapter(task, this.mode);
        }
        return null;
    }
}
