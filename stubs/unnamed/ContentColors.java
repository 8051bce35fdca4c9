/* Stand-in for a Material theme value (renamed) that the theme provides under BackgroundKt.defaultStyle. */
package unnamed;

public class ContentColors {
}
