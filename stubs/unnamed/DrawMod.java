/* Stand-in for Compose's DrawModifierNode (renamed): a node that draws into a DrawScope. */
package unnamed;

public interface DrawMod {
    void draw(DrawScope drawScope);
}
