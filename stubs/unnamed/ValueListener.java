/* Told each new value. */
package unnamed;

public interface ValueListener {
    void onValue(Object value);
}
