/*
 * Stand-in for AndroidX's activity result contracts (renamed), chosen by kind: 3 starts an
 * activity for its result (StartActivityForResult); the others ask for one runtime permission.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class DelayedCallback {
    public final byte kind;

    public DelayedCallback(byte kind) {
        this.kind = kind;
    }

    public ActivityResultContract<?, ?> contract() {
        return kind == 3 ? new ActivityResultContracts.StartActivityForResult() : new ActivityResultContracts.RequestPermission();
    }
}
