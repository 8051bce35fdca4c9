/*
 * Connection task that forwards a ConnectionResult to the client's `i` field through its d method:
 * a fixed ConnectionResult.e on completion, or the received result on failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ClientConnectionResultListener extends ClientConnectionTask {
   public final com.google.android.gms.common.internal.a client2;

   public ClientConnectionResultListener(com.google.android.gms.common.internal.a client, int code) {
      super(client, code, null);
      this.client2 = client;
   }

   @Override
   public final boolean isComplete() {
      this.client2.i.d(ConnectionResult.RESULT_SUCCESS);
      // Always reports completion, right after forwarding the fixed result.
      return true;
   }

   @Override
   public final void onFailure(ConnectionResult result) {
      this.client2.i.d(result);
      System.currentTimeMillis();
   }
}
