/* Stand-in for Compose's MutableIntState (renamed). */
package unnamed;

public interface IntState {
    int getIntValue();

    void setIntValue(int value);
}
