/*
 * Stand-in for a draggable's current offset holder (renamed Compose internal).
 */
package unnamed;

public final class OffsetRef {
    public float offset;
}
