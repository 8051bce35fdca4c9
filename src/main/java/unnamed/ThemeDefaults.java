/*
 * Maps three levels to LARGE, MEDIUM and SMALL font weights; defaultStyle is the base text style.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final FontWeight levelOne = FontWeight.LARGE;
    public static final FontWeight levelTwo = FontWeight.MEDIUM;
    public static final FontWeight levelThree = FontWeight.SMALL;
    public static final StyleSpec defaultStyle = StyleSpec.DEFAULT;
}
