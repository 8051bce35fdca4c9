/* Handles an intent that a receiver passes on. */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
