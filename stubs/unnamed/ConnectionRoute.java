/* Stand-in for okhttp 4's pooled connection (renamed, not served) that a plan reuses. */
package unnamed;

public final class ConnectionRoute {
}
