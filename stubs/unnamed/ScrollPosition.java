/* Stand-in for Compose's ScrollState (renamed): the int position, its maximum, and the fraction left over. */
package unnamed;

public class ScrollPosition {
    public IntState value;
    public IntState maxValue;
    public float remainder;
}
