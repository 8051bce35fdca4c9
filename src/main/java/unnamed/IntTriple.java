/*
 * Holds three mutable int fields on top of BaseRecord, with no logic of its own.
 */
package unnamed;

public final class IntTriple
extends BaseRecord {
    public int first;
    public int second;
    public int third;
}
