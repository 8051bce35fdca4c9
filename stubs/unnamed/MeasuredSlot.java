/* Stand-in for Compose's Placeable (renamed): the measured width and height. */
package unnamed;

public class MeasuredSlot {
    public int width;
    public int height;
}
