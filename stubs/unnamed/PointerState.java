/* A pointer's position, packed as two floats. */
package unnamed;

public class PointerState {
    public long position;
}
