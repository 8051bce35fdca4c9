/*
 * Maps three levels to LARGE, MEDIUM and SMALL font weights.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final FontWeight levelOne = FontWeight.LARGE;
    public static final FontWeight levelTwo = FontWeight.MEDIUM;
    public static final FontWeight levelThree = FontWeight.SMALL;
}
