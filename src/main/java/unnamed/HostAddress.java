/*
 * Pairs a canonical hostname with its resolved InetAddress as a value object whose equality, hash
 * and text all use both parts.
 */
package unnamed;

import java.net.InetAddress;

public final class HostAddress {

    public final String hostname;
    public final InetAddress address;

    public HostAddress(String hostname, InetAddress address) {
        // A null address fails before anything is stored.
        address.getClass();
        this.address = address;
        String canonicalizeHost = okhttp3.internal.Util.canonicalizeHost(hostname);
        // A hostname that cannot be canonicalized is rejected, so hostname always holds the
        // canonical form.
        if (canonicalizeHost == null) {
            Checks.fail("unexpected hostname: ".concat(hostname));
            throw null;
        }
        this.hostname = canonicalizeHost;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof HostAddress) {
            HostAddress hostAddress = (HostAddress) obj;
            return hostAddress.hostname.equals(this.hostname) && Objects2.equal(hostAddress.address, this.address);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, with the hostname weighted by 31, so equal instances
        // share a hash.
        return this.address.hashCode() + (this.hostname.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.hostname).append('/').append(this.address.getHostAddress()).toString();
    }
}
