/* Stand-in for Compose's ContentDrawScope (renamed): draws the wrapped content first. */
package unnamed;

public interface DrawScope {
    void drawContent();
}
