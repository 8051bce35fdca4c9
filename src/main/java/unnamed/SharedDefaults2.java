/*
 * Holds one shared DefaultSerializer, variant 13, created at class initialization.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final DefaultSerializer defaultSerializer;

    static {
        defaultSerializer = new DefaultSerializer((byte) 13);
    }
}
