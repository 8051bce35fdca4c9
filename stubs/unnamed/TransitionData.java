/* Stand-in for Compose animation's TransitionData (renamed): an effect's size change and scale. */
package unnamed;

public class TransitionData {
    public SizeChange changeSize;
    public ScaleSpec scale;
}
