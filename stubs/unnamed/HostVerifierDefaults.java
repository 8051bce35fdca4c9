/*
 * Stand-in for okhttp's default host name check (renamed), handing on to okhttp's own verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class HostVerifierDefaults {
    public static final HostnameVerifier DEFAULT = OkHostnameVerifier.INSTANCE;

    private HostVerifierDefaults() {
    }
}
