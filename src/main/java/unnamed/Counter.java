/*
 * A mutable int count held in a state object.
 */
package unnamed;

public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
