/*
 * Answer of a team cloud function: the result map, or an error message.
 */
package unnamed;

import java.util.Map;

public interface ResultCallback3 {
    void onResult(Map result);

    void onError(String message);
}
