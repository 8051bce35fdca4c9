/* Makes the measured item of a lazy grid line: item index, column, span, spacing and width constraints. */
package unnamed;

public interface LineItemFactory {
    GridItem createItem(int index, int column, int span, int spacing, long constraints);
}
