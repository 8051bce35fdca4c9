/*
 * Shows a short toast; does nothing without a context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class MessageToast {
    public static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
