/* Tells whether a number is a known team status (0 to 4). */
package unnamed;

public final class TeamStatusVerifier {
    public static final TeamStatusVerifier INSTANCE = new TeamStatusVerifier();

    public boolean isInRange(int number) {
        return number >= 0 && number <= 4;
    }
}
