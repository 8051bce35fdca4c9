/*
 * Returns Gson's Object adapter, with the number policy this factory's mode picks, only when the
 * requested raw type is exactly Object, and null for every other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final int mode;

    public ObjectTypeAdapterFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken fieldCoder) {
        if (fieldCoder.getRawType() == Object.class) {
            return ObjectTypeAdapter.getFactory(ToNumberPolicy.values()[this.mode]).create(gson, fieldCoder);
        }
        return null;
    }
}
