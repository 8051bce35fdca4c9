/*
 * Base for API calls created with an integer code; by default isSupported returns false and
 * getRequiredFeatures returns null, each after looking up a registration under a null key.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiCall {
    public FeatureApiCall(int code) {
        super(code);
    }

    public boolean isSupported(ClientState state) {
        Registration registration = (Registration) state.registrations.get(null);
        return false;
    }

    public Feature[] getRequiredFeatures(ClientState state) {
        Registration registration = (Registration) state.registrations.get(null);
        return null;
    }
}
