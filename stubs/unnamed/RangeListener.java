/*
 * Stand-in for a renamed library internal: hears that a range changed.
 */
package unnamed;

public interface RangeListener {
    void onRangeChanged(Object range, int value);
}
