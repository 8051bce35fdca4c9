/*
 * Runs one registered remote call and routes its outcome into a ResultCallback. run invokes the
 * RemoteCall found two delegates inside the registration, and reportStatus and reportException
 * turn failures into exceptions on that callback. The registration also supplies the required
 * features and whether missing features are resolved automatically.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ResolvingFeatureCall extends FeatureApiCall {
    public final RegistrationHolder registration;
    public final ResultCallback resultCallback;
    public final ErrorCallback completionSource;

    public ResolvingFeatureCall(int i, RegistrationHolder resolveRegistration, ResultCallback n, ErrorCallback taskCompletionSource) {
        super(i);
        this.resultCallback = n;
        this.registration = resolveRegistration;
        this.completionSource = taskCompletionSource;

        // Call type 2 cannot be combined with an auto-resolving registration; the constructor logs
        // this and throws.
        if (i == 2 && resolveRegistration.autoResolve) {
            Logger4.logError("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void reportStatus(Status status) {
        StatusException exception = StatusErrors.fromStatus(status);
        this.resultCallback.setException(exception);
    }

    @Override
    public final void reportException(Exception exception) {
        this.resultCallback.setException(exception);
    }

    @Override
    public final void run(ApiCall apiCall) {
        ResultCallback taskCompletionSource2 = this.resultCallback;
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // The RemoteCall sits two levels deep: registration.delegate, then that holder's
            // delegate.
            RegistrationHolder holder = (RegistrationHolder) this.registration.delegate;
            ((RemoteCall) holder.delegate).accept(apiCall.client, taskCompletionSource2);
        } catch (DeadObjectException e) {
            // A DeadObjectException escapes unwrapped through sneakyThrow. Other remote failures
            // are mapped to a Status and reported, and runtime errors fail the callback directly.
            throw sneakyThrow(e);
        } catch (RemoteException e2) {
            this.reportStatus(ExceptionMapper.mapRemote(e2));
        } catch (RuntimeException e3) {
            taskCompletionSource2.setException(e3);
        }
    }

    @Override
    public final void track(ShelfRepository shelfRepository, boolean z) {
        // Records the callback with the flag in the repository's listener map, then attaches
        // CallbackWrapper variant 14 as a completion listener on the callback's task.
        Map map = (Map) shelfRepository.listeners;
        final Boolean bool = Boolean.valueOf(z);
        final ResultCallback n = this.resultCallback;
        map.put(n, bool);
        CallbackWrapper runnable = new CallbackWrapper((byte) 14, shelfRepository, n, false);
        n.task.addCompleteListener(runnable);
    }

    @Override
    public final boolean shouldAutoResolve(ApiCall apiCall) {
        return this.registration.autoResolve;
    }

    @Override
    public final Feature[] requiredFeatures(ApiCall apiCall) {
        // Returns the registration's array itself, not a copy.
        return this.registration.features;
    }

    // lets a checked exception pass through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
