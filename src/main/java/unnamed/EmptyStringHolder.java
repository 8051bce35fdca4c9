/*
 * Provides one shared zero-length String array, created once during static initialization.
 */
package unnamed;

public abstract class EmptyStringHolder {

    public static final String[] EMPTY_STRINGS;

    static {
        ThreadLocal.withInitial(new DateFormatFactory((byte) 6));
        EMPTY_STRINGS = new String[0];
        System.lineSeparator();
    }
}
