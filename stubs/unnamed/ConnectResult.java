/* Stand-in for okhttp 4's ConnectResult (renamed, not served): the outcome of one connect attempt. */
package unnamed;

public final class ConnectResult {
}
