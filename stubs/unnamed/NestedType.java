/*
 * The marker class that ThrowingCallbackHolder's nested type descriptor is built from.
 */
package unnamed;

public final class NestedType {
    private NestedType() {
    }
}
