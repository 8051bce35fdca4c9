/*
 * A composable-singleton lambda (key, tracked, block) held by TypeDescriptors; the same as
 * ScopeLambda.
 */
package unnamed;

public final class TypeDescriptor extends ScopeLambda {
    public TypeDescriptor(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
