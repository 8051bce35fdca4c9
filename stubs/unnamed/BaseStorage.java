/*
 * An alignment line (the renamed AlignmentLine): its merger picks one position when children
 * report several.
 */
package unnamed;

public abstract class BaseStorage {
    public final BinaryCallback merger;

    public BaseStorage(BinaryCallback merger) {
        this.merger = merger;
    }
}
