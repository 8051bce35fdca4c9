/* One client's failed web-server logins: the count, the last failure time and the lockout end. */
package unnamed;

public final class LoginAttempt {
    public int attemptCount;
    public long lastAttemptTime;
    public long lockedUntil;
}
