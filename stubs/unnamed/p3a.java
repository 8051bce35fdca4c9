/* Stand-in for AndroidX ContextCompat under its obfuscated name: a checks a permission (0 granted, -1 denied). */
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
