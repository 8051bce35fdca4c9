/* Stand-in for Material's Shapes (renamed): the theme's shape set, provided and read through bn6.a. */
package unnamed;

public class TextStyleSet {
    public static final TextStyleSet DEFAULT = new TextStyleSet();
}
