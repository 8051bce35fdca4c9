/*
 * When accepted, passes the held SignInHubActivity's G and H to setResult, finishes that activity,
 * then marks completed.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInCallback implements ValueConsumer {

    public final ObjectAdapter holder;
    public boolean completed = false;

    public SignInCallback(SignInOptions options, ObjectAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object token) {
        // Void admits only null, so the argument carries no data.
        Void unused = (Void) token;
        SignInHubActivity activity = (SignInHubActivity) holder.value;

        // Return the final sign-in result back to the calling app
        activity.setResult(activity.G, activity.H);
        activity.finish();

        completed = true;
    }

    @Override
    public final String toString() {
        return holder.toString();
    }
}
