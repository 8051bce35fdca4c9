/* Permission check (a): PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), as ContextCompat answers. */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class p3a {
    private p3a() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
