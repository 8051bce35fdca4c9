/*
 * An activity result contract under its shrunk name: kind 0 asks for one runtime permission
 * (hands on to the served RequestPermission).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class l5 extends ActivityResultContract<String, Boolean> {
    private final ActivityResultContracts.RequestPermission served = new ActivityResultContracts.RequestPermission();
    public final byte kind;

    public l5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return served.createIntent(context, input);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return served.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        return served.getSynchronousResult(context, input);
    }
}
