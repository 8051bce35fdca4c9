/* The stored state of the network models, shared by name. */
package unnamed;

public final class ModelStore {
    public static final SetHolder holder = new SetHolder();

    private ModelStore() {}
}
