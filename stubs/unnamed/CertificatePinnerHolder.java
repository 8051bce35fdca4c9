/*
 * Stand-in for okhttp's certificate pinner (renamed): the default pins nothing, as okhttp's
 * CertificatePinner.DEFAULT, which it holds.
 */
package unnamed;

import okhttp3.CertificatePinner;

public final class CertificatePinnerHolder {
    public static final CertificatePinnerHolder DEFAULT = new CertificatePinnerHolder(CertificatePinner.DEFAULT);

    public final CertificatePinner pinner;

    public CertificatePinnerHolder(CertificatePinner pinner) {
        this.pinner = pinner;
    }
}
