/* Failed logins of one client within the current window, and the time its lockout ends. */
package unnamed;

public final class AuthAttempts {
    public int failures;
    public long windowStart = System.currentTimeMillis();
    public long lockedUntil;
}
