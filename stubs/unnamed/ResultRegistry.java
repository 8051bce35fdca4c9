/*
 * Stand-in for AndroidX's ActivityResultRegistry internals under the names the app's code reads:
 * request codes map to keys, keys to callbacks; results with no callback are parked.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultRegistry {
    public final Map requestCodeToKey = new HashMap();
    public final Map keyToCallback = new HashMap();
    public final Map pendingResults = new HashMap();
    public final Map parsedPendingResults = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();

    /** Delivers a raw result to the key's callback, or parks it when none is registered. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = (CallbackEntry) keyToCallback.get(key);
        Object result = new PendingResult(data);
        if (entry == null || entry.callback == null) {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
        } else if (launchedKeys.remove(key)) {
            entry.callback.onResult(result);
        }
        return true;
    }
}
