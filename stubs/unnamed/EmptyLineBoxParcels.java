/*
 * Stand-in for the ML Kit text library's shared empty line-box list (an internal).
 */
package unnamed;

public final class EmptyLineBoxParcels extends LineBoxParcels<Object> {
    public static final EmptyLineBoxParcels EMPTY = new EmptyLineBoxParcels();

    private EmptyLineBoxParcels() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of an empty list");
    }

    @Override
    public int size() {
        return 0;
    }
}
