/* Result of a background member-status cloud call (kind 0): a failure is logged. */
package unnamed;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class AdminDeviceCallback implements FunctionCallback<Object> {
    public final byte kind;

    public AdminDeviceCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void done(Object result, ParseException e) {
        if (e != null) {
            Log.w("ParseManager", "updateMemberStatus failed: " + e.getMessage());
        }
    }
}
