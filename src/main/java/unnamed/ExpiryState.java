/* How near a batch is to its expiry date: safe, expiring within the warning days, or expired. */
package unnamed;

public enum ExpiryState {
    SAFE, EXPIRING_SOON, EXPIRED
}
