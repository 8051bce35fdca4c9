/*
 * Adapts an internal SubmitCall to the HMS network Submit API, letting each instance run once,
 * either on the calling thread through execute or on the shared request thread pool through
 * enqueue. Cancellation and status queries go through the call's dispatcher and transmitter. clone
 * builds a fresh, unexecuted submit from the same client, request and web socket.
 */
package unnamed;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class RealSubmit extends Submit {
   /**
    * Guarded by this object's monitor and set before the request starts, so a second execute or
    * enqueue throws IllegalStateException.
    */
   public boolean executed;
   public final SubmitCall realCall;

   public RealSubmit(NetworkClient client, NetworkRequest request, WebSocket webSocket) {
      this.realCall = new SubmitCall(client, request, webSocket);
   }

   @Override
   public final void cancel() {
      SubmitCall call = this.realCall;
      // The dispatcher is cancelled first, then the transmitter is marked canceled, and any live
      // exchange is stopped; if no exchange exists yet there is nothing more to stop.
      call.dispatcher.cancel();
      CallTransmitter transmitter = call.transmitter;
      transmitter.canceled = true;
      StreamExchange exchange = transmitter.call;
      if (exchange != null) {
         exchange.cancel();
      }

   }

   @Override
   public final Submit clone() {
      SubmitCall call = this.realCall;
      return new RealSubmit(call.client, call.request, call.webSocket);
   }

   @Override
   public final void enqueue(Callback callback) {
      if (callback != null) {
         synchronized(this) {
            // Check and set happen together under the lock, so two concurrent callers cannot both
            // start the call.
            if (this.executed) {
               throw new IllegalStateException("Already Executed");
            }

            this.executed = true;
         }

         SessionManager2 pool = RequestThreadPool.instance;
         SubmitRunnable task = new SubmitRunnable(this, new CallbackAdapter(callback), (byte)1);

         try {
            ((ExecutorService)pool.target).execute(task);
         } catch (RejectedExecutionException e) {
            // A rejected task is only logged; executed stays true and this method never invokes
            // the callback.
            Logger.e("RequestThreadPoolMgr", "the runnable task cannot be accepted for execution");
         }
      } else {
         // A null callback is reported before the executed flag is touched.
         ExceptionUtil.raise("callback cannot be null");
      }
   }

   @Override
   public final Response execute() throws java.io.IOException {
      synchronized(this) {
         if (this.executed) {
            throw new IllegalStateException("Already Executed");
         }

         this.executed = true;
      }

      // Blocks the calling thread until the call returns its response.
      return this.realCall.getResponse();
   }

   @Override
   public final RequestFinishedInfo getRequestFinishedInfo() {
      return this.realCall.finishedInfo;
   }

   @Override
   public final boolean isCanceled() {
      return this.realCall.transmitter.isCanceled();
   }

   @Override
   public final synchronized boolean isExecuted() {
      return this.executed;
   }

   @Override
   public final Request request() {
      return this.realCall.request;
   }
}
