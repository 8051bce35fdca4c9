/*
 * Base for a task bound to a client, carrying a request code and extras; subclasses decide
 * completion and handle a failed ConnectionResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ClientConnectionTask {
    public final com.google.android.gms.common.internal.a apiClient;
    public Boolean pendingFlag;
    public final com.google.android.gms.common.internal.a client;
    public boolean cancelled;

    public final int requestCode;
    public final Bundle extras;

    public ClientConnectionTask(com.google.android.gms.common.internal.a client, int requestCode, Bundle extras) {
        // apiClient and client always hold the same reference.
        this.apiClient = client;
        this.pendingFlag = true;
        this.client = client;
        this.cancelled = false;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    /**
     * Takes two locks in turn, never nested: this task's lock to null pendingFlag, then the
     * client's k collection's lock to remove the task from it.
     */
    public final void release() {
        synchronized(this){
            this.pendingFlag = null;
        }
        synchronized(this.client.k){
            this.client.k.remove(this);
        }
    }

    public abstract boolean isComplete();

    public abstract void onFailure(ConnectionResult connectionResult);

}
