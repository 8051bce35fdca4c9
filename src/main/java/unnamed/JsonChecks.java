/* Checks on values read from JSON. */
package unnamed;

public final class JsonChecks {
    /* Fails when a required field was not in the object. */
    public static void requireField(Object value, String name, JsonTokenReader reader) throws JsonReadException {
        if (value == null) {
            throw new JsonReadException("Required value '" + name + "' missing");
        }
    }
}
