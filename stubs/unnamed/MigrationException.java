/*
 * Stand-in for the error Room throws when a migration lacks the migrate variant that the open
 * path calls (renamed in this app).
 */
package unnamed;

public final class MigrationException extends RuntimeException {
    public MigrationException(String message) {
        super(message);
    }
}
