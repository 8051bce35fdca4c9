/* Stand-in for Gson's EnumSet (kind 0) and EnumMap (kind 1) constructors (renamed): an empty one for the type's enum. */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCreator implements ObjectCreator {
    public final Type type;
    public final byte kind;

    public EnumCreator(Type type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (!(type instanceof ParameterizedType)) {
            // Gson's own messages name EnumSet or EnumMap by kind rather than both together.
            throw new JsonIOException("Invalid EnumSet/EnumMap type: " + type);
        }
        Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(element instanceof Class)) {
            throw new JsonIOException("Invalid enum type: " + type);
        }
        Class enumClass = (Class) element;
        return kind == 0 ? EnumSet.noneOf(enumClass) : new EnumMap(enumClass);
    }
}
