/*
 * Checks that a field the JSON object must hold was read.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

public final class FieldChecks {
    private FieldChecks() {}

    public static void requirePresent(Object value, String name, JsonReader reader) {
        if (value == null) throw new JsonSyntaxException("Missing " + name + " at " + reader.getPath());
    }
}
