/*
 * Pairs a Uri with an int mode as a value key, rejecting a null Uri in the constructor. Two keys
 * are equal only when both the mode and the Uri are equal, and the hash XORs the Uri hash with the
 * mode, so equal keys always hash alike.
 */
package unnamed;

import android.net.Uri;

public final class UriRequestKey {
    public final Uri uri;
    public final int mode;

    public UriRequestKey(Uri uri, int i) {
        if (uri == null) {
            Checks.throwNullPointer("URI must not be null.");
            throw null;
        }
        this.uri = uri;
        this.mode = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UriRequestKey)) {
            return false;
        }
        UriRequestKey uriRequestKey = (UriRequestKey) object;
        if (this.mode != uriRequestKey.mode || !this.uri.equals(uriRequestKey.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.uri.hashCode();
        // For example, a Uri hash of 8 with mode 3 gives 8 ^ 3 = 11.
        return hashCode ^ this.mode;
    }
}
