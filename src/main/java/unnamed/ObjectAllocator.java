/* Creates an instance of a class without running its constructors. */
package unnamed;

public abstract class ObjectAllocator {
    public abstract Object newInstance(Class type) throws Exception;
}
