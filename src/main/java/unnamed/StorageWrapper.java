/*
 * A final BaseStorage that hands its BinaryCallback straight to the superclass.
 */
package unnamed;

public final class StorageWrapper extends BaseStorage {

    public StorageWrapper(BinaryCallback binaryCallback) {
        super(binaryCallback);
    }
}
