/* Stand-in for a future completer (renamed): b sets the value, d the failure. Hands on to CallbackToFutureAdapter.Completer. */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class v61 {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public v61(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean b(Object value) {
        return completer.set(value);
    }

    public boolean d(Throwable error) {
        return completer.setException(error);
    }
}
