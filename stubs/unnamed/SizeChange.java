/* Stand-in for Compose animation's ChangeSize (renamed): the alignment a size change keeps. */
package unnamed;

public class SizeChange {
    public LayoutValue alignment;
}
