/* Stand-in for protobuf-lite extension field set: the shared empty set, freezing and copying (renamed). */
package unnamed;

public class StateSet implements Cloneable {
    public static final StateSet DEFAULT = new StateSet();
    public boolean immutable;

    public void makeImmutable() {
        immutable = true;
    }

    @Override
    public StateSet clone() {
        return new StateSet();
    }
}
