/*
 * A float value that can be set (the renamed MutableFloatState setter).
 */
package unnamed;

public interface FloatSink {
    void set(float value);
}
