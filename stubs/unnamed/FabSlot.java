/* Stand-in for Material's FabPlacement (renamed): the FAB's left edge and height in px. */
package unnamed;

public final class FabSlot {
    public int left;
    public int height;
}
