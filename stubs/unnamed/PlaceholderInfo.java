/* Stand-in for Log4j's placeholder analysis (renamed): how many "{}" a pattern has and where they start. */
package unnamed;

public final class PlaceholderInfo {
    public int count;
    public int[] indices = new int[16];
}
