/*
 * Single-method callback that receives an int key and an object value.
 */
package unnamed;

public interface IntObjectConsumer {
    void setAt(int key, Object newValue);
}
