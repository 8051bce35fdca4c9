/* The registry id of a component entry, compared by value. */
package unnamed;

public final class EntryId {
    public final int id;

    public EntryId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryId && ((EntryId) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "EntryId(id=" + id + ')';
    }
}
