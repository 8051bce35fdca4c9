/* Stand-in for a library hash helper (renamed): folds a float into a running hash. */
package unnamed;

public final class HashCodes {
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
