/* The style an action button hands to its icon content; no caller sets one, so the content draws the icon plainly. */
package unnamed;

public class IconSpec {
}
