/*
 * Serializes an error as JSON text with an optional timestamp and an error_message field. A null
 * timestamp is left out, and a JSONException makes toString return null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public Long timestamp;
    public String title;
    public String errorMessage;

    @Override
    public String toString() {
        JSONObject json;
        try {
            json = new JSONObject();

            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }

            json.put("error_message", errorMessage);

        } catch (JSONException e) {
            json = null;
        }

        if (json == null) {
            return null;
        }

        return json.toString();
    }
}
