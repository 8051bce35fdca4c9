/*
 * Builds the parameter map of a cloud function call from key/value pairs.
 */
package unnamed;

import java.util.HashMap;

public final class CloudParams {
    private CloudParams() {}

    public static HashMap<String, Object> of(Object... keysAndValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
