/*
 * Carries one BatchOperationActivity, given in the constructor and never reassigned, since the
 * field is final.
 */
package unnamed;

import com.example.hxhapp.BatchOperationActivity;

public final class BatchOperationHolder {
    public final BatchOperationActivity activity;

    public BatchOperationHolder(BatchOperationActivity batchOperationActivity) {
        this.activity = batchOperationActivity;
    }
}
