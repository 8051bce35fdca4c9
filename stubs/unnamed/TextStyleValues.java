/*
 * The resolved values of a text style that a text node draws with: its packed colour.
 */
package unnamed;

public class TextStyleValues {
    public long color = 16L;
}
