package unnamed;

/* Stand-in for the renamed Kotlin data-class hash helpers: folds one field's hash into the running result. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixString(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }

    public static int mixBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static int mix(int result, int factor, long value) {
        return (result + Long.hashCode(value)) * factor;
    }
}
