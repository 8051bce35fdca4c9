/*
 * Converts enum constants to and from JSON strings. The constructor scans the enum class by
 * reflection once and fills three maps. read looks a string up first by serialized name, including
 * annotated alternates, then by toString(), and write emits the serialized name.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumAdapter extends JsonAdapterBase {
    public static final EnumAdapterFactory ADAPTER_FACTORY = new EnumAdapterFactory();
    public final HashMap alternateToConstant;
    public final HashMap constantToName;
    public final HashMap nameToConstant;

    public EnumAdapter(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int i = 0;
            for (Field field : declaredFields) {
                // Moves enum-constant fields to the front of the same array; i counts them, so
                // copyOf then keeps only those.
                if (field.isEnumConstant()) {
                    declaredFields[i] = field;
                    i++;
                }
            }
            Field[] fieldArr = (Field[]) Arrays.copyOf(declaredFields, i);
            // Sizes the maps for the default 0.75 load factor so they never rehash; for 3
            // constants, ceil(3 / 0.75) = 4.
            int ceil = (int) Math.ceil(i / 0.75f);
            this.nameToConstant = new HashMap(ceil);
            this.alternateToConstant = new HashMap(ceil);
            this.constantToName = new HashMap(ceil);
            AccessibleObject.setAccessible(fieldArr, true);
            for (Field field2 : fieldArr) {
                Enum constant = (Enum) field2.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                JsonName annotation = (JsonName) field2.getAnnotation(JsonName.class);
                if (annotation != null) {
                    name = annotation.value();
                    // Alternates go in before the primary name, so an alternate equal to its own
                    // name still maps to the same constant. If two constants share a key, the
                    // field scanned later wins.
                    for (String str : annotation.alternate()) {
                        this.nameToConstant.put(str, constant);
                    }
                }
                this.nameToConstant.put(name, constant);
                this.alternateToConstant.put(toStringValue, constant);
                this.constantToName.put(constant, name);
            }
        } catch (IllegalAccessException e) {
            Logger4.rethrow(e);
            throw null;
        }
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        // Token 9 marks a null value.
        if (jsonReader.peekToken() == 9) {
            jsonReader.consumeNull();
            return null;
        }
        String value = jsonReader.nextString();
        Enum constant = (Enum) this.nameToConstant.get(value);
        // A string that matches neither map yields null rather than an error.
        return constant == null ? (Enum) this.alternateToConstant.get(value) : constant;
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) throws IOException {
        Enum constant = (Enum) obj;
        jsonWriter.writeString(constant == null ? null : (String) this.constantToName.get(constant));
    }
}
