/*
 * Stand-in for a renamed library internal: the source a changed range is read from.
 */
package unnamed;

public class RangeSource {
    public Object range;
}
