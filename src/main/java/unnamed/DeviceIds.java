/*
 * This device's id as the signed cloud requests send it (RequestSigner's stored device id).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.RequestSigner;

public abstract class DeviceIds {
    public static String getDeviceId(Context context) {
        return RequestSigner.getInstance(context).getDeviceId();
    }

    public static String get(Context context) {
        return getDeviceId(context);
    }
}
